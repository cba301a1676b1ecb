/*
 * Shows one server-side report table in a landscape SmartTable, filtered by month. The activity
 * reads the table name and page title from its intent and loads the table once in initOther with
 * no month. It reloads the table when a month is picked or the filter is cleared. Each load posts
 * the table name and date. It then builds a column tree from the reply's table_header and col_info
 * JSON texts and copies each row bean into a TwoOneInfo for display. Requests are tagged with the
 * activity, so onDestroy can cancel any still in flight.
 */
package com.elvifen.qxjzfp.supportpoor.project_table.twoandone;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bin.david.form.core.SmartTable;
import com.bigkoo.pickerview.TimePickerView;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.TableTwoOneEntity;
import com.elvifen.qxjzfp.javabean.TwoOneInfo;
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

public class TableTwoOneActivity extends BaseActivity {

    @Bind(R.id.table)
    SmartTable mSmartTable;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.img_clear)
    ImageView mImgClear;
    /**
     * Read from the name intent extra in initData and sent as table_name with every request.
     */
    private String tableName = "";//记录请求的是哪张表
    private String pageTitle;//页面标题
    /**
     * Month filter as yyyyMM, or empty for no month; it starts empty, so the first load from
     * initOther sends an empty date.
     */
    private String selectedDate = "";
    /**
     * Holds the rows of the last code-100 reply; each such reply replaces the list, so the clear()
     * in the reset branch only empties it until the reload lands.
     */
    private List<TableTwoOneEntity.DataBean.ListBean> rowBeans;

    public TableTwoOneActivity() {
        this.rowBeans = new ArrayList<>();
    }

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_table);
    }

    @Override
    public void initData() {
        // The activity itself listens to both views; onMyClick tells them apart by view id.
        mTvDate.setOnClickListener(this);
        mImgClear.setOnClickListener(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // FontStyle's default size is set through a static call, 18sp converted to pixels for this
        // screen.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 18.0F));
        tableName = getIntent().getStringExtra("name");
        pageTitle = getIntent().getStringExtra("title");
        // Hides the sequence strips along both axes, so only the server's own headers and cells
        // are drawn.
        mSmartTable.getConfig().setShowXSequence(false);
        mSmartTable.getConfig().setShowYSequence(false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        TitleBarWithUpdate titleBarWithUpdate = new TitleBarWithUpdate(this);
        titleBarWithUpdate.setTitle(pageTitle).setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initOther() {
        // First load, with selectedDate still empty, so no month is sent.
        loadTableData(selectedDate);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.tv_date:
                // The picker's type flags enable only the year and month wheels; confirming a
                // choice reloads the table for that month.
                TimePickerView build= new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                        String timeText = simpleDateFormat.format(date);
                        mTvDate.setText(timeText);
                        // The label keeps the dashed yyyy-MM text, while the request value drops
                        // the dash and becomes yyyyMM.
                        selectedDate = timeText.replace("-","");
                        loadTableData(selectedDate);
                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setSubmitColor(R.color.colorPrimary_p)
                        .setCancelColor(R.color.color_999990)
                        .build();
                // The picker opens on the current month each time rather than on the last choice.
                build.setDate(Calendar.getInstance());
                build.show();
                break;
            case R.id.img_clear:
                // Resets the month filter and the label prompt, then reloads with an empty date.
                selectedDate = "";
                mTvDate.setText("请点击选择月份搜索");
                rowBeans.clear();
                loadTableData(selectedDate);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields after super.onCreate returns; before this they are null.
        ButterKnife.bind(this);
    }

    /**
     * Asks only for page 1 with a page size of 500, so any rows past 500 are not loaded. The reply
     * is handled later in onSuccess, and a failed request has no handler here.
     */
    private void loadTableData(String date) {
        OkGo.post("http://api.example/Server/Api/ExportTable/lists").params("table_name", tableName).tag(this).params("page","1").params("date",date).params("page_size", 500).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // Only code "100" rebuilds the table; any other code leaves the current one
                    // untouched. A JSONException while reading the code is printed and shown as a toast.
                    if (JsonUtils.getCode(s).equals("100")) {
                        TableTwoOneEntity tableEntity=new Gson().fromJson(s,TableTwoOneEntity.class);
                        // table_header and col_info arrive as JSON text inside the JSON reply, so
                        // each is parsed again into an array.
                        String tableHeader=tableEntity.getData().getTable_info().getTable_header();
                        String colInfo=tableEntity.getData().getTable_info().getCol_info();
                        JsonArray jsonArray = new JsonParser().parse(tableHeader).getAsJsonArray();
                        JsonArray infoJsonArray = new JsonParser().parse(colInfo).getAsJsonArray();
                        List<TwoOneInfo> tableInfoList=new ArrayList<>();//列表信息，每个对象代表一行
                        List<Column> bingHuList = new ArrayList<>();
                        rowBeans = tableEntity.getData().getList();
                        // The toast is only a notice: with zero rows, the header is still built
                        // and an empty table replaces the current one.
                        if (rowBeans.size() == 0) {
                            ToastUtils.showShortToast("未查询到当月信息");
                        }
                        if (jsonArray.size() > 0) {
                            int i2 = 0;//统计第几个子
                            // Every leaf column, including the skipped first entry, uses one
                            // col_info entry through i2, so col_info must list field names in leaf
                            // order. Example: header [A, B with children b1 and b2, C]. Skipping A
                            // moves i2 to 1. b1 takes col_info[1].name and b2 takes
                            // col_info[2].name under the group B, moving i2 to 3. C takes
                            // col_info[3].name.
                            for (int i = 0; i < jsonArray.size(); i++) {
                                if (i == 0) {
                                    //第一个不算标题组中，直接跳过
                                    i2++;
                                } else {
                                    String v = jsonArray.get(i).getAsJsonObject().get("value").getAsString();
                                    // For an entry with no children key, get("children") returns
                                    // null and the call on it throws, which sends the entry to the
                                    // catch branch as a plain column.
                                    try {
                                        //先尝试查找标题的子（若有子就会成功）
                                        JsonArray child = jsonArray.get(i).getAsJsonObject().get("children").getAsJsonArray();
                                        List<Column> erChildList = new ArrayList<Column>();//加入二级标题组
                                        // A header entry whose children array is empty adds no
                                        // column and does not advance i2.
                                        for (int c = 0; c < child.size(); c++) {
                                            //有子标题
                                            String v2 = child.get(c).getAsJsonObject().get("value").getAsString();
                                            String u = infoJsonArray.get(i2).getAsJsonObject().get("name").getAsString();
                                            // Each column gets a title from the header and a field
                                            // name from col_info; SmartTable reads the cell value
                                            // from the row object's field of that name.
                                            erChildList.add(new Column(v2, u));
                                            i2++;
                                            if (c == child.size() - 1) {
                                                //已经到最后，把当前一级标题组加入总标题组中
                                                bingHuList.add(new Column(v, erChildList));
                                            }
                                        }
                                    } catch (Exception ex) {
                                        //执行到这里说明当前没子，直接是列
                                        String v2 = jsonArray.get(i).getAsJsonObject().get("value").getAsString();
                                        String u = infoJsonArray.get(i2).getAsJsonObject().get("name").getAsString();
                                        bingHuList.add(new Column(v2, u));
                                        i2++;
                                    }
                                }
                            }
                            // Copies every row bean into a TwoOneInfo, whose fields the columns
                            // above look up by name.
                            for (int i3 = 0; i3 < rowBeans.size(); i3++) {
                                TwoOneInfo twoOneInfo = new TwoOneInfo();
                                twoOneInfo.setSort(rowBeans.get(i3).getSort());
                                twoOneInfo.setDate(rowBeans.get(i3).getDate());
                                twoOneInfo.setZxmc(rowBeans.get(i3).getZxmc());
                                twoOneInfo.setZxjhnr(rowBeans.get(i3).getZxjhnr());
                                // Example: 85.50 becomes 85%. A value with no dot makes
                                // substring(0, -1) throw; the catch then appends % to the
                                // unchanged text, so 85 becomes 85%.
                                String wanChengLv = rowBeans.get(i3).getWanchenglv();
                                try {
                                    //去掉小数部分，加上百分号
                                    wanChengLv = wanChengLv.substring(0, wanChengLv.indexOf("."));
                                    wanChengLv = wanChengLv + "%";
                                    twoOneInfo.setWanchenglv(wanChengLv);
                                } catch (Exception e) {
                                    twoOneInfo.setWanchenglv(wanChengLv + "%");
                                }
                                twoOneInfo.setJhztrzj(rowBeans.get(i3).getJhztrzj());
                                twoOneInfo.setSsrw(rowBeans.get(i3).getSsrw());
                                twoOneInfo.setLjwczjtr(rowBeans.get(i3).getLjwczjtr());
                                twoOneInfo.setBfzj(rowBeans.get(i3).getBfzj());
                                twoOneInfo.setBeizhu(rowBeans.get(i3).getBeizhu());
                                tableInfoList.add(twoOneInfo);
                            }
                            // Keeps the first top-level column fixed during horizontal scrolling;
                            // this needs at least one built column, so the header must have more
                            // than one entry.
                            bingHuList.get(0).setFixed(true);
                            // The table title comes from table_info's info value; the new
                            // TableData replaces whatever the table showed before.
                            TableData<TwoOneInfo> tableData = new TableData<TwoOneInfo>(tableEntity.getData().getTable_info().getInfo(), tableInfoList, bingHuList);
                            mSmartTable.setTableData(tableData);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast("数据解析失败");
                }
            }
        });
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback touches the views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }
}
