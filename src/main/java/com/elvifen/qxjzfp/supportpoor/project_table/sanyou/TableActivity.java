/*
 * Shows a server-built report as a landscape SmartTable, optionally filtered by month. initOther,
 * the month picker and the clear button all call loadTable. loadTable posts the table name and a
 * yyyyMM or empty date. When the response code is 100, it turns the JSON header tree into nested
 * Column objects and each returned item into a TownInfo row. The date field is state that these
 * callers share: the picker sets it and the clear button empties it.
 */
package com.elvifen.qxjzfp.supportpoor.project_table.sanyou;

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
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.TableEntity;
import com.elvifen.qxjzfp.javabean.TownInfo;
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

public class TableActivity extends BaseActivity {
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.table)
    SmartTable mSmartTable;
    @Bind(R.id.img_clear)
    ImageView mImgClear;
    /**
     * Read in initData from the Intent extras "title" and "name"; they are null if an extra is
     * missing. title must be set before initListener builds the title bar.
     */
    private String title;
    private String tableName = "";
    /**
     * Month filter as yyyyMM, or empty when no month is picked; it is kept in step with the text
     * of mTvDate.
     */
    private String date = "";
    /**
     * Rows from the last successful response; onSuccess replaces the whole list rather than adding
     * to it.
     */
    private List<TableEntity.DataBean.ItemBean> items = new ArrayList<>();

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_table);
    }

    @Override
    public void initData() {
        mTvDate.setOnClickListener(this);
        mImgClear.setOnClickListener(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Static call that sets the default SmartTable font size, converting 18sp to pixels for
        // this screen's density.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 18.0F));
        tableName = getIntent().getStringExtra("name");
        title = getIntent().getStringExtra("title");
        // Hides SmartTable's generated column-letter and row-number headers, so only the server's
        // headers show.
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
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initOther() {
        // The first load sends the initial empty date, which is the same request the clear button
        // makes.
        loadTable(date);
    }

    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                // The setType flags limit the picker to year and month; confirming formats the
                // choice, stores it and reloads.
                TimePickerView pv = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                        String s = format.format(date);
                        mTvDate.setText(s);
                        // Drops the hyphen, so the label shows yyyy-MM while the request gets
                        // yyyyMM.
                        TableActivity.this.date = s.replace("-", "");
                        loadTable(TableActivity.this.date);
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .setSubmitColor(R.color.colorPrimary_p)
                        .setCancelColor(R.color.color_999990).build();
                // Opens the picker on the current month.
                pv.setDate(Calendar.getInstance());
                pv.show();
                break;
            case R.id.img_clear:
                // Resets the filter, the label and the rows, then reloads with an empty date.
                TableActivity.this.date = "";
                mTvDate.setText("请点击选择月份搜索");
                items.clear();
                loadTable(TableActivity.this.date);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @Bind fields through TableActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * Returns at once; the result arrives in onSuccess, which rebuilds the columns and rows and
     * replaces the table data. Only page 1, with up to 500 rows, is requested.
     */
    private void loadTable(String date) {
        // The tag lets onDestroy cancel this request.
        PostRequest request = OkGo.post("http://tables.example/Server/Api/ExportTable/lists")
                .params("table_name", tableName)
                .tag(this)
                .params("page", "1")
                .params("page_size", 500)
                .params("date", date);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // Any other code leaves the current table unchanged and shows nothing.
                    if (JsonUtils.getCode(s).equals("100")) {
                        TableEntity tableEntity = new Gson().fromJson(s, TableEntity.class);
                        String table_header = tableEntity.getData().getTable_info().getTable_header();
                        String col_info = tableEntity.getData().getTable_info().getCol_info();
                        // table_header and col_info arrive as JSON text inside the response, so
                        // each is parsed a second time into an array.
                        JsonArray headerArray = new JsonParser().parse(table_header).getAsJsonArray();
                        JsonArray colArray = new JsonParser().parse(col_info).getAsJsonArray();
                        List<TownInfo> townList = new ArrayList<>();
                        List<Column> columnInfoList = new ArrayList<>();
                        items = tableEntity.getData().getItemList();
                        // An empty list only shows a toast saying nothing was found for the month;
                        // the table is still rebuilt with headers and no rows.
                        if (items.size() == 0) {
                            ToastUtils.showShortToast("未查询到当月信息");
                        }
                        if (headerArray.size() > 0) {
                            // j walks colArray one entry per leaf column. Example: headers [h0, A,
                            // B with children b1 and b2] and col_info [c0, c1, c2, c3]. h0 is
                            // skipped and j becomes 1, A binds c1, b1 and b2 bind c2 and c3 under
                            // a group column B, and j ends at 4.
                            int j = 0;
                            for (int i = 0; i < headerArray.size(); i++) {
                                // The first header entry builds no column but still uses up
                                // colArray[0].
                                if (i == 0) {
                                    j++;
                                } else {
                                    String value = headerArray.get(i).getAsJsonObject().get("value").getAsString();
                                    try {
                                        // If a header has no "children" array, this throws, and
                                        // the catch builds a single leaf column for it instead.
                                        JsonArray child = headerArray.get(i).getAsJsonObject().get("children").getAsJsonArray();
                                        List<Column> childColumnInfoList = new ArrayList<>();
                                        for (int z = 0; z < child.size(); z++) {
                                            String childValue = child.get(z).getAsJsonObject().get("value").getAsString();
                                            String childName = colArray.get(j).getAsJsonObject().get("name").getAsString();
                                            // The second Column argument names the TownInfo field
                                            // that fills this column's cells.
                                            Column articleColumnInfo = new Column(childValue, childName);
                                            childColumnInfoList.add(articleColumnInfo);

                                            // The group column is added after its last child, so
                                            // an empty children array adds no column and uses no
                                            // colArray entry.
                                            if (z == child.size() - 1) {
                                                Column articleColumnInfo1 = new Column(value, childColumnInfoList);
                                                columnInfoList.add(articleColumnInfo1);
                                            }
                                            j++;
                                        }
                                    } catch (Exception e) {
                                        String value1 = headerArray.get(i).getAsJsonObject().get("value").getAsString();
                                        String name = colArray.get(j).getAsJsonObject().get("name").getAsString();
                                        Column columnInfo = new Column(value1, name);
                                        columnInfoList.add(columnInfo);
                                        j++;
                                    }
                                }
                            }
                        }
                        // Copies each item into a TownInfo row and reformats the three rate
                        // fields.
                        for (int i = 0; i < items.size(); i++) {
                            TownInfo townInfo = new TownInfo();
                            townInfo.setSort(items.get(i).getSort());
                            townInfo.setTown_name(items.get(i).getTown_name());
                            townInfo.setWsy_jsrw(items.get(i).getWsy_jsrw());
                            townInfo.setWsy_jsqk(items.get(i).getWsy_jsqk());
                            try {
                                String oldRate = items.get(i).getWsy_rate();
                                // Keeps the text before the first '.', so "66.67" becomes "66%".
                                // With no '.', indexOf gives -1, substring throws, and the catch
                                // appends "%" to the raw value.
                                townInfo.setWsy_rate((oldRate.substring(0, oldRate.indexOf("."))) + "%");
                            } catch (Exception e) {
                                townInfo.setWsy_rate(items.get(i).getWsy_rate() + "%");
                            }
                            townInfo.setZxx_jsrw(items.get(i).getZxx_jsrw());
                            townInfo.setZxx_jsqk(items.get(i).getZxx_jsqk());
                            try {
                                String oldRate = items.get(i).getZxx_rate();
                                townInfo.setZxx_rate((oldRate.substring(0, oldRate.indexOf("."))) + "%");
                            } catch (Exception e) {
                                townInfo.setZxx_rate(items.get(i).getZxx_rate() + "%");
                            }
                            townInfo.setBmfwzx_jsrw(items.get(i).getBmfwzx_jsrw());
                            townInfo.setBmfwzx_jsqk(items.get(i).getBmfwzx_jsqk());
                            try {
                                String oldRate = items.get(i).getBmfwzx_rate();
                                townInfo.setBmfwzx_rate((oldRate.substring(0, oldRate.indexOf("."))) + "%");
                            } catch (Exception e) {
                                townInfo.setBmfwzx_rate(items.get(i).getBmfwzx_rate() + "%");
                            }
                            townList.add(townInfo);
                        }
                        // Needs at least one column built from the header. The first one is pinned
                        // so it stays visible while the table scrolls sideways.
                        columnInfoList.get(0).setFixed(true);
                        // getInfo becomes the TableData name; townList supplies the rows and
                        // columnInfoList the header tree.
                        TableData tableData = new TableData<>(tableEntity.getData().getTable_info().getInfo(), townList, columnInfoList);
                        mSmartTable.setTableData(tableData);
                    }
                } catch (JSONException e) {
                    // Only JSONException is caught; it is logged and a toast reports that parsing
                    // failed.
                    e.printStackTrace();
                    ToastUtils.showShortToast("数据解析失败");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity, so its callback does not update a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
