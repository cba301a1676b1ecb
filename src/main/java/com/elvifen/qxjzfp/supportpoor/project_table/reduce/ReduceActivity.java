/*
 * Shows a landscape report table whose columns are described by the server. On start, and again
 * after each month pick or clear, loadTableData posts the intent's table name and an optional
 * month filter. It then builds a tree of SmartTable columns from the JSON header description and
 * copies the list rows into ReduceInfo objects. The date field holds the current filter as yyyyMM,
 * or is empty for no filter. Requests are tagged with the activity so that onDestroy can cancel
 * any still running.
 */
package com.elvifen.qxjzfp.supportpoor.project_table.reduce;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.bin.david.form.core.SmartTable;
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
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.ReduceEntiy;
import com.elvifen.qxjzfp.javabean.ReduceInfo;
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
 * app页面展示表格
 * 使用Intent传值name，用来从网站端获取对应的json数据
 * 使用title来定义标题
 */

public class ReduceActivity extends BaseActivity {
    private String tableName = "";
    private String title;
    /**
     * The bound fields are not private because the generated ReduceActivity$$ViewBinder assigns
     * them directly.
     */
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.img_clear)
    ImageView mImgClear;
    @Bind(R.id.table)
    SmartTable mSmartTable;
    /**
     * Month filter sent as the date parameter: empty means all months, otherwise yyyyMM as set by
     * the picker; the clear button empties it again.
     */
    private String date = "";
    /**
     * Rows from the latest successful reply; each load replaces the whole list, so clearing it in
     * onMyClick only empties it until the next reply.
     */
    private List<ReduceEntiy.DataBean.ListBean> reduceList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @Bind fields; they are null until this runs.
        ButterKnife.bind(this);   //运行时注入
    }

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_table);
    }

    @Override
    public void initData() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏设置
        // 18sp is converted to pixels for this screen's density, so default cell text follows the
        // device's scaling.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 18.0F));//设置表格默认样式
        tableName = getIntent().getStringExtra("name");  //从上个Activity获取当前的table名称
        title = getIntent().getStringExtra("title");
        // Hides the library's own column and row sequence headers, so only the server-defined
        // headers and data rows appear.
        mSmartTable.getConfig().setShowXSequence(false);
        mSmartTable.getConfig().setShowYSequence(false);
    }

    @Override
    public void initView() {
        // Both views report clicks to the activity, and onMyClick branches on the view id.
        mTvDate.setOnClickListener(this);
        mImgClear.setOnClickListener(this);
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
        // The first load uses the empty date, so no month filter is applied.
        loadTableData(date);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.tv_date:
                // The chosen month is shown as yyyy-MM and stored with the dash removed, so the
                // request receives yyyyMM before the table reloads.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                        String formatDate = sdf.format(date);
                        mTvDate.setText(formatDate);
                        ReduceActivity.this.date = formatDate.replace("-", "");
                        //赋值给date用于按月份获取数据
                        loadTableData(ReduceActivity.this.date);
                    } // 时间筛选
                })
                        .setType(new boolean[]{true, true, false, false, false, false}).setSubmitColor(R.color.colorPrimary_p).setCancelColor(R.color
                                .color_999990).build();
                // The picker opens on the current month.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            // Resets the filter and the hint text, then reloads the data for all months.
            case R.id.img_clear:
                date = "";
                mTvDate.setText("请点击选择月份搜索");
                reduceList.clear();
                loadTableData(date);
                break;
        }
    }

    /**
     * Posts the table name, page 1 with up to 500 rows, and the month filter. The reply is handled
     * in the callback, and only code "100" rebuilds the table; any other code leaves the current
     * table as it is.
     */
    private void loadTableData(String date) {
        OkGo.post("http://api.example/Server/Api/ExportTable/lists").params("table_name", tableName)
                .tag(this)
                .params("page", "1")
                .params("page_size", 500)
                .params("date", date)
        
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // JSONException is the only exception caught around this parsing.
                            String code = JsonUtils.getCode(s);
                            if (code.equals("100")) {
                                ReduceEntiy reduceEntiy = new Gson().fromJson(s, ReduceEntiy.class);
                                //   表头参数
                                String table_header = reduceEntiy.getData().getTable_info().getTable_header();
                                //列头参数
                                String col_info = reduceEntiy.getData().getTable_info().getCol_info();
                                // table_header and col_info arrive as JSON text inside the JSON
                                // reply, so each one is parsed a second time into an array.
                                JsonArray headerArray = new JsonParser().parse(table_header).getAsJsonArray();
                                JsonArray colArray = new JsonParser().parse(col_info).getAsJsonArray();
                                List<Column> columns = new ArrayList<>();
                                //  表格数据
                                List<ReduceInfo> reduceInfos = new ArrayList<>();
                                reduceList = reduceEntiy.getData().getList();
                                // An empty month only shows a toast; the headers are still built
                                // and an empty table is set.
                                if (reduceList.size() == 0) {
                                    ToastUtils.showShortToast("未查询到当月信息");
                                }
                                // With no header entries, nothing is set on the table and the old
                                // content stays.
                                if (headerArray.size() > 0) {
                                    // j walks colArray in step with the leaf columns: each leaf
                                    // takes colArray[j]'s name as its field and advances j.
                                    // colArray must therefore list field names in the same
                                    // left-to-right order as the header leaves. Example: headers
                                    // [A, B, C{children:[C1,C2]}] and colArray [f0,f1,f2,f3] give
                                    // A skipped (j=1), Column(B,f1) (j=2), then C1→f2 and C2→f3
                                    // grouped under Column(C,[C1,C2]) (j=4).
                                    int j = 0;
                                    //   表格头部渲染开始
                                    for (int i = 0; i < headerArray.size(); i++) {
                                        //表格第一列跳过
                                        if (i == 0) {
                                            // Header entry 0 produces no column, but j still
                                            // advances, so colArray[0] is skipped as well and the
                                            // two arrays stay aligned.
                                            j += 1;
                                        } else {
                                            //获取headerarray中的value和name，这里的name和value分别对应表格头部的合并表头和表头的名称
                                            //设置一级表头的名称和对应字段
                                            String value_level1 = headerArray.get(i).getAsJsonObject().get("value").getAsString();
                                            //判断一级表头是否有二级表头
                                            try {
                                                //尝试寻找二级表头
                                                JsonArray baseTwo_tableHeaderArray = headerArray.get(i).getAsJsonObject().get("children").getAsJsonArray();
                                                List<Column> twoDemoColumnList = new ArrayList<>();
                                                for (int k = 0; k < baseTwo_tableHeaderArray.size(); k++) {
                                                    // 设置二级表头的名称和对应字段
                                                    String value_level2 = baseTwo_tableHeaderArray.get(k).getAsJsonObject().get
                                                            ("value").getAsString();
                                                    // This name is read before it is known whether the
                                                    // child has grandchildren, and it is used only when
                                                    // the child turns out to be a leaf.
                                                    String name_level3 = colArray.get(j).getAsJsonObject().get("name").getAsString();
                                                    try {
                                                        //尝试寻找三级表头
                                                        JsonArray baseThree_tableHeaderArray = baseTwo_tableHeaderArray.get(k).getAsJsonObject()
                                                                .get("children").getAsJsonArray();
                                                        // A missing or non-array grandchild list throws in
                                                        // the same way, and the inner catch then makes this
                                                        // child a leaf.
                                                        List<Column> threeColumnList = new ArrayList<>();
                                                        for (int l = 0; l < baseThree_tableHeaderArray.size(); l++) {
                                                            // 设置三级表头的名称和对应字段
                                                            String value_level3 = baseThree_tableHeaderArray.get(l).getAsJsonObject().get
                                                                    ("value").getAsString();
                                                            String name_level4 = colArray.get(j).getAsJsonObject().get("name").getAsString();
                                                            threeColumnList.add(new Column(value_level3, name_level4));
                                                            // The second-level group is built only after its
                                                            // last grandchild, so it receives the complete list.
                                                            if (l == baseThree_tableHeaderArray.size() - 1) {
                                                                twoDemoColumnList.add(new Column
                                                                        (value_level2,
                                                                                threeColumnList));
                                                            }
                                                            j += 1;
                                                        }
                                                        // The top-level group is added once, after its last
                                                        // child has been processed.
                                                        if (k == baseTwo_tableHeaderArray.size() - 1) {
                                                            columns.add(new Column(value_level1,
                                                                    twoDemoColumnList));
                                                        }
                                                    } catch (Exception e) {
                                                        //若没有三级表头
                                                        twoDemoColumnList.add(new Column
                                                                (value_level2, name_level3));
                                                        if (k == baseTwo_tableHeaderArray.size() - 1) {
                                                            columns.add(new Column(value_level1, twoDemoColumnList));
                                                        }
                                                        // A leaf child consumes one colArray entry, the same
                                                        // as a plain top-level column does.
                                                        j += 1;
                                                    }

                                                }
                                            } catch (Exception e) {
                                                //若不是嵌套的表头
                                                // 设置表头的名称和对应字段
                                                String value_level2 = headerArray.get(i).getAsJsonObject().get("value").getAsString();
                                                String name_level3 = colArray.get(j).getAsJsonObject().get("name").getAsString();
                                                columns.add(new Column(value_level2, name_level3));
                                                j += 1;
                                            }
                                        }
                                    }
                                    //将列表数据逐行放入表格
                                    for (int i = 0; i < reduceList.size(); i++) {
                                        ReduceInfo reduceInfo = new ReduceInfo();
                                        reduceInfo.setSort(reduceList.get(i).getSort());
                                        reduceInfo.setTown_name(reduceList.get(i).getTown_name());
                                        reduceInfo.setNyrk_num_2014(reduceList.get(i).getNyrk_num_2014());
                                        reduceInfo.setJdlk_hu_num_2014(reduceList.get(i).getJdlk_hu_num_2014());
                                        reduceInfo.setJdlk_person_num_2014(reduceList.get(i).getJdlk_person_num_2014
                                                ());
                                        reduceInfo.setYtp_hu_num_1417(reduceList.get(i).getYtp_hu_num_1417());
                                        reduceInfo.setYtp_person_num_1417(reduceList.get(i).getYtp_person_num_1417
                                                ());
                                        reduceInfo.setSypkrk_hu_num_1417(reduceList.get(i).getSypkrk_hu_num_1417());
                                        reduceInfo.setSypkrk_person_num_1417(reduceList.get(i)
                                                .getSypkrk_person_num_1417());
                                        reduceInfo.setJhtp_hu_num_2018(reduceList.get(i).getJhtp_hu_num_2018());
                                        reduceInfo.setJhtp_person_num_2018(reduceList.get(i).getJhtp_person_num_2018());
                                        reduceInfo.setSypkrk_hu_num_2018(reduceList.get(i).getSypkrk_hu_num_2018());
                                        reduceInfo.setSypkrk_person_num_2018(reduceList.get(i).getSypkrk_person_num_2018
                                                ());
                                        reduceInfo.setPoor_house_num_4(reduceList.get(i).getPoor_house_num_4());
                                        reduceInfo.setPoor_house_num_5(reduceList.get(i).getPoor_house_num_5());
                                        reduceInfo.setPoor_house_num_6(reduceList.get(i).getPoor_house_num_6());
                                        reduceInfo.setPoor_house_num_7(reduceList.get(i).getPoor_house_num_7());
                                        reduceInfo.setPoor_house_num_8(reduceList.get(i).getPoor_house_num_8());
                                        reduceInfo.setPoor_house_num_9(reduceList.get(i).getPoor_house_num_9());
                                        reduceInfo.setPoor_person_num_4(reduceList.get(i).getPoor_person_num_4());
                                        reduceInfo.setPoor_person_num_5(reduceList.get(i).getPoor_person_num_5());
                                        reduceInfo.setPoor_person_num_6(reduceList.get(i).getPoor_person_num_6());
                                        reduceInfo.setPoor_person_num_7(reduceList.get(i).getPoor_person_num_7());
                                        reduceInfo.setPoor_person_num_8(reduceList.get(i).getPoor_person_num_8());
                                        reduceInfo.setPoor_person_num_9(reduceList.get(i).getPoor_person_num_9());
                                        reduceInfo.setWcjd(reduceList.get(i).getWcjd());
                                        reduceInfos.add(reduceInfo);
                                    }
                                    // The first built column, which comes from header entry 1,
                                    // stays pinned while the table scrolls sideways.
                                    columns.get(0).setFixed(true);
                                    // getInfo() supplies the table name that SmartTable shows, and
                                    // TableData pairs the rows with the column tree.
                                    TableData<ReduceInfo> tableData = new TableData<>
                                            (reduceEntiy.getData().getTable_info().getInfo(), reduceInfos, columns);
                                    mSmartTable.setTableData(tableData);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, so a late reply does not update the views of
        // a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

}
