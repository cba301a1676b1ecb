/*
 * Shows a landscape SmartTable of loan figures whose columns, title and rows all come from one
 * server response. initData reads the table name and title from the launching Intent, initOther
 * loads the table with no date, and picking a month or tapping the clear icon reloads it through
 * loadTable. loadTable posts the table name, date and paging values, builds SmartTable columns
 * from the response's header and column-info JSON, copies the rows into XindaiInfo objects and
 * replaces the table data. Requests are tagged with the activity so that onDestroy can cancel any
 * that are still pending.
 */
package com.elvifen.qxjzfp.supportpoor.project_table.xindai;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.bin.david.form.core.SmartTable;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.DaiKuanEntity;
import com.elvifen.qxjzfp.javabean.XindaiInfo;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.utils.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class XindaiActivity extends BaseActivity {
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.img_clear)
    ImageView mImgClear;
    @Bind(R.id.table)
    SmartTable mSmartTable;
    /**
     * Sent as table_name on every request; it is filled from the "name" Intent extra in initData.
     */
    private String tableName = "";
    private String title;
    /**
     * Month filter in yyyyMM form, or empty for no filter; the picker, the clear icon and the
     * first load all share it.
     */
    private String selectedDate = "";
    private List<DaiKuanEntity.DataBean.ListBean> dataList = new ArrayList<>();

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_table);
    }

    @Override
    public void initData() {
        mTvDate.setOnClickListener(this);
        mImgClear.setOnClickListener(this);
        //横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Sets the static default text size for SmartTable: 18sp converted to pixels for this
        // screen's density.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 18.0F));
        tableName = getIntent().getStringExtra("name");
        title = getIntent().getStringExtra("title");
        // Hides the column letters and row numbers that SmartTable generates.
        mSmartTable.getConfig().setShowXSequence(false);
        mSmartTable.getConfig().setShowYSequence(false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        new TitleBarWithUpdate(this).setTitle(title).setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XindaiActivity.this.finish();
            }
        });
    }

    @Override
    public void initOther() {

        loadTable(selectedDate);

    }


    @Override
    public void onMyClick(View v) {

        switch (v.getId()) {
            case R.id.tv_date:
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        // The picker shows only year and month, so the day is dropped; the dash is
                        // removed below so that the server receives yyyyMM.
                        String time = new SimpleDateFormat("yyyy-MM").format(date);
                        mTvDate.setText(time);

                        selectedDate = time.replace("-", "");

                        loadTable(selectedDate);

                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})//年月日时分秒 的显示与否
                        .setSubmitColor(R.color.colorPrimary_p)
                        .setCancelColor(R.color.color_999990)
                        .build();
                // Opens the picker on the current month.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();


                break;
            case R.id.img_clear:
                // Resets the filter and the label, then reloads with an empty date, which is the
                // same request initOther makes.
                selectedDate = "";
                mTvDate.setText("请点击选择月份搜索");
                dataList.clear();
                loadTable(selectedDate);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding happens after super.onCreate, and findRequiredView fails unless the layout from
        // setupWindow is already in place at this point.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Only page 1 with a page size of 500 is requested, so at most the first 500 rows the server
     * returns are shown. A response whose code is not "100" leaves the current table untouched.
     */
    private void loadTable(String date) {
        OkGo.post("http://tables.example/Server/Api/ExportTable/lists").params("table_name", tableName)
                .tag(XindaiActivity.this)
                .params("page", "1")
                .params("date", date)
                .params("page_size", 500).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    String json = s;
                    if (JsonUtils.getCode(json).equals("100")) {
                        DaiKuanEntity daKuanEntity = new Gson().fromJson(json, DaiKuanEntity.class);
                        String header = daKuanEntity.getData().getTable_info().getTable_header();
                        String col_info = daKuanEntity.getData().getTable_info().getCol_info();
                        JsonArray header_array = new JsonParser().parse(header).getAsJsonArray();
                        JsonArray col_array = new JsonParser().parse(col_info).getAsJsonArray();

                        List<XindaiInfo> datas = new ArrayList<>();
                        List<Column> columnInfoList = new ArrayList<>();
                        // Replaces the field with the server's list; an empty list still builds
                        // the columns, and after the toast an empty table is shown.
                        dataList = daKuanEntity.getData().getList();
                        if (dataList.size() == 0) {
                            com.blankj.utilcode.utils.ToastUtils.showShortToast("未查询到当月信息");
                        }

                        // With no header entries no columns exist, so the table is left as it was.
                        if (header_array.size() > 0) {
                            // Index into col_array; it advances once per leaf column so that
                            // header leaves and col_info names stay paired in order.
                            int col_num = 0;
                            for (int i = 0; i < header_array.size(); i++) {
                                // The first header entry produces no column; it only advances
                                // col_num, so col_info entry 0 is skipped along with it.
                                if (i == 0) {
                                    col_num++;
                                    continue;
                                }
                                String parent_value = header_array.get(i).getAsJsonObject().get("value").getAsString();
                                try {
                                    // A header with a children array becomes a parent column over
                                    // one child column per entry. For a header without children,
                                    // get returns null or a non-array, so the exception lands in
                                    // the catch and the header becomes a single leaf column.
                                    // Example: headers [A, B with children b1 and b2, C] and four
                                    // col_info entries give B over b1 and b2 using entries 1 and
                                    // 2, then C using entry 3, and col_num ends at 4.
                                    JsonArray column_array = header_array.get(i).getAsJsonObject().get("children").getAsJsonArray();
                                    List<Column> sonColumns = new ArrayList<>();

                                    // An empty children array skips this loop, so that header adds
                                    // no column and uses up no col_info entry.
                                    for (int x = 0; x < column_array.size(); x++) {
                                        String sonValue = column_array.get(x).getAsJsonObject().get("value").getAsString();
                                        String colName = col_array.get(col_num).getAsJsonObject().get("name").getAsString();
                                        // The second Column argument is the XindaiInfo field name
                                        // that SmartTable reads each cell from, so the col_info
                                        // names must match the fields set below.
                                        sonColumns.add(new Column(sonValue, colName));
                                        if (x == column_array.size() - 1) {//全部子元素添加完毕之后，将子元素的集合添加到父元素中一起添加到columnInfoList集合中
                                            columnInfoList.add(new Column(parent_value, sonColumns));
                                        }
                                        col_num++;
                                    }
                                } catch (Exception e) {
                                    String sonValue = header_array.get(i).getAsJsonObject().get("value").getAsString();
                                    String colName = col_array.get(col_num).getAsJsonObject().get("name").getAsString();
                                    columnInfoList.add(new Column(sonValue, colName));
                                    col_num++;
                                }


                            }
                            // Each server row is copied field by field into a XindaiInfo, the row
                            // type that the columns read from.
                            for (int i = 0; i < dataList.size(); i++) {
                                XindaiInfo info = new XindaiInfo();
                                info.setSort(dataList.get(i).getSort());
                                info.setTown_name(dataList.get(i).getTown_name());
                                info.setLoan_hu_num_2016(dataList.get(i).getLoan_hu_num_2016());
                                info.setLoan_money_2016(dataList.get(i).getLoan_money_2016());
                                info.setLoan_hu_num_2017(dataList.get(i).getLoan_hu_num_2017());
                                info.setLoan_money_2017(dataList.get(i).getLoan_money_2017());
                                info.setLoan_hu_num_2018(dataList.get(i).getLoan_hu_num_2018());
                                info.setLoan_money_2018(dataList.get(i).getLoan_money_2018());
                                datas.add(info);
                            }

                            // Pins the first built column, which comes from header entry 1, so it
                            // stays visible during horizontal scrolling.
                            columnInfoList.get(0).setFixed(true);
                            // The info string from the table info becomes the table's title.
                            TableData<XindaiInfo> tableData = new TableData<>(daKuanEntity.getData().getTable_info().getInfo(), datas, columnInfoList);

                            mSmartTable.setTableData(tableData);
                        }
                    }

                } catch (JSONException e) {
                    // A JSONException is only logged; the table keeps whatever it showed before.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged in loadTable so that no callback touches this activity's
        // views after it is destroyed.
        OkGo.getInstance().cancelTag(this);
    }

}
