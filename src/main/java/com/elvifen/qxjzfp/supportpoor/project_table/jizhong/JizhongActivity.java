/*
 * Shows a table downloaded from a server in landscape, optionally filtered to one month. initData
 * reads the table name and the screen title from the intent, and initOther runs the first load
 * with no month selected. Choosing a month in the picker reloads with that month, and the clear
 * icon resets the month and reloads. Each load posts the table name, page settings and month,
 * rebuilds the column headers from a nested header description in the reply, copies each returned
 * row into a JizhongInfo and hands the result to the SmartTable.
 */
package com.elvifen.qxjzfp.supportpoor.project_table.jizhong;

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
import com.elvifen.qxjzfp.javabean.JizhongEntity;
import com.elvifen.qxjzfp.javabean.JizhongInfo;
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

/**
 * 集中安置区
 */
public class JizhongActivity extends BaseActivity {

    private String title;
    /**
     * Sent as table_name with every request; empty until initData reads the "name" extra.
     */
    private String tableName = "";
    /**
     * The month filter in yyyyMM form, empty when no month is chosen; only the picker and the
     * clear icon change it.
     */
    private String selectedDate = "";
    @Bind(R.id.table)
    SmartTable mSmartTable;

    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.img_clear)
    ImageView mImgClear;
    /**
     * Holds the rows of the last successful load; each such load replaces the list with the one in
     * the reply.
     */
    private List<JizhongEntity.DataBean.ListBean> dataList = new ArrayList<JizhongEntity.DataBean.ListBean>();

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_table);
    }

    @Override
    public void initData() {
        // Registers this activity as the click listener for the date label and the clear icon; the
        // clicks are handled in onMyClick.
        mTvDate.setOnClickListener(this);
        mImgClear.setOnClickListener(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The default table text size is 18 sp, converted to pixels for this screen's density.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 18.0F));
        tableName = getIntent().getStringExtra("name");
        title = getIntent().getStringExtra("title");

        // Turns off the table's own row and column numbering.
        mSmartTable.getConfig().setShowXSequence(false);
        mSmartTable.getConfig().setShowYSequence(false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        new TitleBarWithUpdate(this)
                .setTitle(title)
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void initOther() {
        // The first load runs with an empty date, since no month has been picked yet.
        loadTable(selectedDate);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.tv_date:
                // The picker shows only year and month, as set by the first two flags of setType.
                TimePickerView yearM = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = new SimpleDateFormat("yyyy-MM")
                                .format(date);
                        mTvDate.setText(time);
                        // The picker text in yyyy-MM form loses its hyphen, so the request gets
                        // yyyyMM.
                        selectedDate = time.replace("-", "");
                        loadTable(selectedDate);
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .setSubmitColor(R.color.colorPrimary_p)
                        .setCancelColor(R.color.color_999990)
                        .build();
                yearM.setDate(Calendar.getInstance());
                yearM.show();
                break;
            case R.id.img_clear:
                selectedDate = "";
                mTvDate.setText("请点击选择月份搜索");
                // Clearing the rows here does not change the table on screen; only the reload that
                // follows replaces it.
                dataList.clear();
                loadTable(selectedDate);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    /**
     * Always requests page 1 with a page size of 500 and fetches no further pages. The reply
     * arrives later in the callback, and the parameter shadows the field of the same name.
     */
    private void loadTable(String selectedDate) {
        PostRequest cookie = OkGo
                .post("http://api.example/Server/Api/ExportTable/lists")
                .params("table_name", tableName)
                .params("page", "1")
                .params("page_size", 500)
                .params("date", selectedDate);
        cookie.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // Only result code "100" is handled; for any other code the callback does
                    // nothing and the old table stays.
                    String code = JsonUtils.getResultCode(s);
                    if (code.equals("100")) {
                        JizhongEntity xq = new Gson().fromJson(s, JizhongEntity.class);
                        String table_header = xq.getData().getTable_info().getTable_header();
                        String col_info = xq.getData().getTable_info().getCol_info();
                        // The header and column info arrive as JSON text inside the reply, so each
                        // is parsed a second time into an array.
                        JsonArray as = new JsonParser().parse(table_header).getAsJsonArray();
                        JsonArray as2 = new JsonParser().parse(col_info).getAsJsonArray();
                        List mData = new ArrayList<JizhongInfo>();
                        List<Column> column = new ArrayList<Column>();

                        dataList = xq.getData().getList();
                        // An empty month is reported with a toast, but the table is still rebuilt
                        // when headers are present, then with headers and no rows.
                        if (dataList.size() == 0) {
                            ToastUtils.showShortToast("未查询到当月信息");
                        }

                        // k walks through col_info: each leaf column takes the name at k and moves
                        // k on by one, while header entry 0 adds no column but still uses up
                        // col_info entry 0. For example, headers [A, B with children C and D, E]
                        // and names [a, b, c, d] give group B over C→b and D→c, then E→d.
                        int k = 0;
                        if (as.size() > 0) {
                            for (int i = 0; i < as.size(); i++) {
                                if (i == 0) {
                                    k = k + 1;
                                } else {
                                    String value1 = as.get(i).getAsJsonObject().get("value").getAsString();
                                    try {
                                        // A header without a "children" key makes get return null,
                                        // so getAsJsonArray throws and the catch below treats the
                                        // entry as a single leaf column; the exception serves as
                                        // the branch test.
                                        JsonArray children = as.get(i).getAsJsonObject().get("children").getAsJsonArray();
                                        List<Column> secColumn = new ArrayList<Column>();
                                        for (int m = 0; m < children.size(); m++) {
                                            String value2 = children.get(m).getAsJsonObject().get("value").getAsString();
                                            // Read before the inner try so the catch can use it
                                            // when this child turns out to be a leaf.
                                            String name1 = as2.get(k).getAsJsonObject().get("name").getAsString();
                                            try {
                                                // The same test one level down: children that have
                                                // their own children become three-level groups, each
                                                // third-level leaf taking the next name.
                                                JsonArray children2 = children.get(m).getAsJsonObject().get("children").getAsJsonArray();
                                                List<Column> thirdColumn = new ArrayList<Column>();
                                                for (int n = 0; n < children2.size(); n++) {
                                                    String value3 = children2.get(n).getAsJsonObject().get("value").getAsString();
                                                    String name2 = as2.get(k).getAsJsonObject().get("name").getAsString();
                                                    thirdColumn.add(new Column(value3, name2));
                                                    // The second-level group is added once, after its
                                                    // last leaf, so it holds all of them.
                                                    if (n == children2.size() - 1) {
                                                        secColumn.add(new Column(value2, thirdColumn));
                                                    }
                                                    k = k + 1;
                                                }
                                                if (m == children.size() - 1) {
                                                    column.add(new Column(value1, secColumn));
                                                }
                                            } catch (Exception e) {
                                                secColumn.add(new Column(value2, name1));
                                                if (m == children.size() - 1) {
                                                    column.add(new Column(value1, secColumn));
                                                }
                                                k = k + 1;
                                            }
                                        }
                                    } catch (Exception e) {
                                        // A top-level header with no children becomes a plain
                                        // column named by the next col_info entry.
                                        String value2 = as.get(i).getAsJsonObject().get("value").getAsString();
                                        String name1 = as2.get(k).getAsJsonObject().get("name").getAsString();
                                        column.add(new Column(value2, name1));
                                        k = k + 1;
                                    }
                                }
                            }
                            // Copies each row field by field into JizhongInfo; the leaf column
                            // names taken from col_info select which of these fields each column
                            // shows.
                            for (int k1 = 0; k1 < dataList.size(); k1++) {
                                JizhongInfo info = new JizhongInfo();
                                info.setSort(dataList.get(k1).getSort());
                                info.setTown_name(dataList.get(k1).getTown_name());
                                info.setVillage_name(dataList.get(k1).getVillage_name());
                                info.setDate(dataList.get(k1).getDate());
                                info.setJzaz_hu_num(dataList.get(k1).getJzaz_hu_num());
                                info.setJzaz_person_num(dataList.get(k1).getJzaz_person_num());
                                info.setJzazd(dataList.get(k1).getJzazd());
                                info.setHistory_1617(dataList.get(k1).getHistory_1617());
                                info.setWcqk_4(dataList.get(k1).getWcqk_4());
                                info.setWcqk_5(dataList.get(k1).getWcqk_5());
                                info.setWcqk_6(dataList.get(k1).getWcqk_6());
                                info.setWcqk_7(dataList.get(k1).getWcqk_7());
                                info.setWcqk_8(dataList.get(k1).getWcqk_8());
                                mData.add(info);
                            }
                            ((Column) column.get(0)).setFixed(true);
                            try {
                                TableData newTableData = new TableData<JizhongInfo>(xq.getData().getTable_info().getInfo(), mData, column);
                                mSmartTable.setTableData(newTableData);
                            } catch (Exception e) {
                                // the previous table stays shown
                            }

                        }

                    }
                } catch (JSONException e) {
                    // A JSONException is only printed, and the table on screen stays as it was.
                    e.printStackTrace();
                }
            }
        });
    }
}
