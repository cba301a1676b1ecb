/*
 * Shows a server-built report as a landscape SmartTable of TownMoveInfo rows, optionally filtered
 * by month, with a header tree up to three levels deep. initOther, the month picker and the clear
 * button all call loadTable. loadTable posts the table name and a yyyyMM or empty date. When the
 * response code is 100, it builds nested Column objects from the header JSON and one row per
 * returned item, then replaces the table data. The date field is shared by these callers: the
 * picker sets it and the clear button empties it.
 */
package com.elvifen.qxjzfp.supportpoor.project_table.townmove;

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
import com.elvifen.qxjzfp.javabean.TownMoveEntity;
import com.elvifen.qxjzfp.javabean.TownMoveInfo;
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

public class TownmoveActivity extends BaseActivity {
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
    private List<TownMoveEntity.DataBean.ListBean> items = new ArrayList<>();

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
                        TownmoveActivity.this.date = s.replace("-", "");
                        loadTable(TownmoveActivity.this.date);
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
                TownmoveActivity.this.date = "";
                mTvDate.setText("请点击选择月份搜索");
                items.clear();
                loadTable(TownmoveActivity.this.date);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @Bind fields through TownmoveActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * Returns at once; the result arrives in onSuccess. Only page 1, with up to 500 rows, is
     * requested, and unlike TableActivity the request carries no tag.
     */
    private void loadTable(String date) {
        PostRequest request = OkGo.post("http://tables.example/Server/Api/ExportTable/lists")
                .params("table_name", tableName)
                .params("page", "1")
                .params("date", date)
                .params("page_size", 500);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // Any other code leaves the current table unchanged and shows nothing.
                    if (JsonUtils.getCode(s).equals("100")) {
                        TownMoveEntity townMoveEntity = new Gson().fromJson(s, TownMoveEntity.class);
                        String table_header = townMoveEntity.getData().getTable_info().getTable_header();
                        String col_info = townMoveEntity.getData().getTable_info().getCol_info();
                        // table_header and col_info arrive as JSON text inside the response, so
                        // each is parsed a second time into an array.
                        JsonArray headerArray = new JsonParser().parse(table_header).getAsJsonArray();
                        JsonArray colArray = new JsonParser().parse(col_info).getAsJsonArray();
                        List<TownMoveInfo> townList = new ArrayList<>();
                        List<Column> columnInfoList = new ArrayList<>();
                        items = townMoveEntity.getData().getList();
                        // An empty list only shows a toast saying nothing was found for the month;
                        // building still goes on.
                        if (items.size() == 0) {
                            ToastUtils.showShortToast("未查询到当月信息");
                        }
                        // Building columns, building rows and setTableData all sit inside this
                        // check, so an empty header array leaves the table as it was.
                        if (headerArray.size() > 0) {
                            // j walks colArray one entry per leaf at any depth. Example: headers
                            // [h0, B] with B's children [b1 holding x and y, b2], and j at 1 after
                            // h0. x and y bind c1 and c2 under b1, b2 binds c3, B groups b1 and
                            // b2, and j ends at 4.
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
                                        // the outer catch builds a single leaf column for it.
                                        JsonArray child = headerArray.get(i).getAsJsonObject().get("children").getAsJsonArray();
                                        List<Column> childColumnInfoList = new ArrayList<>();
                                        for (int z = 0; z < child.size(); z++) {
                                            String childValue = child.get(z).getAsJsonObject().get("value").getAsString();
                                            // childName is read before checking whether this child
                                            // has children of its own; it is used only in the leaf
                                            // branch of the catch below.
                                            String childName = colArray.get(j).getAsJsonObject().get("name").getAsString();

                                            try {
                                                // If this child has no "children" array, this
                                                // throws, and the inner catch makes the child a
                                                // leaf.
                                                JsonArray lastChild = child.get(z).getAsJsonObject().get("children").getAsJsonArray();
                                                List<Column> lastColumnInfoList = new ArrayList<>();
                                                for (int m = 0; m < lastChild.size(); m++) {
                                                    String lastChildValue = lastChild.get(m).getAsJsonObject().get("value").getAsString();
                                                    // Each grandchild is a leaf and binds the next
                                                    // colArray entry.
                                                    String lastChildName = colArray.get(j).getAsJsonObject().get("name").getAsString();
                                                    Column articleColumnInfo = new Column(lastChildValue, lastChildName);
                                                    lastColumnInfoList.add(articleColumnInfo);
                                                    // Once the last grandchild is added, this child
                                                    // becomes a group column.
                                                    if (m == lastChild.size() - 1) {
                                                        Column articleColumnInfo1 = new Column(childValue, lastColumnInfoList);
                                                        childColumnInfoList.add(articleColumnInfo1);
                                                    }
                                                    j++;
                                                }
                                                // The top-level group is added after its last child;
                                                // the leaf branch below does the same.
                                                if (z == child.size() - 1) {
                                                    Column articleColumnInfo = new Column(value, childColumnInfoList);
                                                    columnInfoList.add(articleColumnInfo);
                                                }

                                            } catch (Exception e) {
                                                // Child with no children: a leaf bound to
                                                // colArray[j].
                                                Column articleColumnInfo = new Column(childValue, childName);
                                                childColumnInfoList.add(articleColumnInfo);
                                                if (z == child.size() - 1) {
                                                    Column articleColumnInfo1 = new Column(value, childColumnInfoList);
                                                    columnInfoList.add(articleColumnInfo1);
                                                }
                                                j++;
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Header with no children: a single leaf column at the top
                                        // level.
                                        String value1 = headerArray.get(i).getAsJsonObject().get("value").getAsString();
                                        String name = colArray.get(j).getAsJsonObject().get("name").getAsString();
                                        Column columnInfo = new Column(value1, name);
                                        columnInfoList.add(columnInfo);
                                        j++;
                                    }
                                }
                            }
                            // Copies each item into a TownMoveInfo row; wcjd is reformatted as a
                            // percentage.
                            for (int i = 0; i < items.size(); i++) {
                                TownMoveInfo townInfo = new TownMoveInfo();
                                townInfo.setSort(items.get(i).getSort());
                                townInfo.setTown_name(items.get(i).getTown_name());
                                townInfo.setZjhs(items.get(i).getZjhs());
                                townInfo.setJzaz_hu_num(items.get(i).getJzaz_hu_num());
                                townInfo.setJzaz_person_num(items.get(i).getJzaz_person_num());
                                townInfo.setGfaz_hu_num(items.get(i).getGfaz_hu_num());
                                townInfo.setGfaz_person_num(items.get(i).getGfaz_person_num());
                                townInfo.setYbqrz_hu_num(items.get(i).getYbqrz_hu_num());
                                townInfo.setYbqrz_person_num(items.get(i).getYbqrz_person_num());
                                townInfo.setZzssz_hu_num(items.get(i).getZzssz_hu_num());
                                townInfo.setZzssz_person_num(items.get(i).getZzssz_person_num());
                                String oldRate = items.get(i).getWcjd();
                                try {
                                    // Keeps the text before the first '.', so "12.5" becomes
                                    // "12%".
                                    townInfo.setWcjd((oldRate.substring(0, oldRate.indexOf("."))) + "%");
                                } catch (Exception e) {
                                    // With no '.', substring throws and "%" is appended, so "5"
                                    // shows as "5%".
                                    townInfo.setWcjd(oldRate + "%");
                                }

                                townList.add(townInfo);
                            }
                            // Needs at least one column built from the header. The first one is
                            // pinned so it stays visible while the table scrolls sideways.
                            columnInfoList.get(0).setFixed(true);
                            // getInfo becomes the TableData name; townList supplies the rows and
                            // columnInfoList the header tree.
                            TableData tableData = new TableData<>(townMoveEntity.getData().getTable_info().getInfo(), townList, columnInfoList);
                            mSmartTable.setTableData(tableData);
                        }
                    }
                } catch (JSONException e) {
                    // Only JSONException is caught, and it is only logged; no toast is shown.
                    e.printStackTrace();
                }
            }
        });
    }

}
