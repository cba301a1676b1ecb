/*
 * Displays a month-filtered report table with village rows in a landscape SmartTable. The table
 * name and title come from the launching intent. initOther does the first load without a month,
 * and picking or clearing a month triggers a new load. Each load posts the table name and date,
 * turns the reply's table_header and col_info JSON texts into nested columns, and maps each row
 * bean to a VillageInfo. Requests carry this activity as their tag, so onDestroy can cancel any
 * pending ones.
 */
package com.elvifen.qxjzfp.supportpoor.project_table.wuyou;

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
import com.elvifen.qxjzfp.javabean.TableWuyouEntity;
import com.elvifen.qxjzfp.javabean.VillageInfo;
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

public class TablewuyouActivity extends BaseActivity {

    @Bind(R.id.table)
    SmartTable mSmartTable;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.img_clear)
    ImageView mImgClear;
    /**
     * Taken from the name intent extra in initData and posted as table_name on each load.
     */
    private String tableName = "";//记录请求的是哪张表
    private String pageTitle;//页面标题
    /**
     * Holds the chosen month as yyyyMM, or empty when no month is chosen; the initial empty value
     * makes the first load unfiltered by month.
     */
    private String selectedDate = "";
    /**
     * Replaced by the list from each code-100 reply; the reset branch empties it before reloading.
     */
    private List<TableWuyouEntity.DataBean.ListBean> rowBeans;

    public TablewuyouActivity() {
        this.rowBeans = new ArrayList<>();
    }

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_table);
    }

    @Override
    public void initData() {
        // The activity is the click listener for both views; onMyClick separates them by id.
        mTvDate.setOnClickListener(this);
        mImgClear.setOnClickListener(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // This is a static default on FontStyle: 18sp converted to pixels for this screen.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 18.0F));
        tableName = getIntent().getStringExtra("name");
        pageTitle = getIntent().getStringExtra("title");
        // Turns off the sequence strips on both axes.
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
        // Initial load with an empty month.
        loadTableData(selectedDate);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.tv_date:
                // Only the year and month wheels are enabled; a confirmed choice updates the label
                // and reloads.
                TimePickerView build= new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                        String timeText = simpleDateFormat.format(date);
                        mTvDate.setText(timeText);
                        // The label shows yyyy-MM, and the value sent has no dash, yyyyMM.
                        selectedDate = timeText.replace("-","");
                        loadTableData(selectedDate);
                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setSubmitColor(R.color.colorPrimary_p)
                        .setCancelColor(R.color.color_999990)
                        .build();
                // Always opens on the current month, not the previous selection.
                build.setDate(Calendar.getInstance());
                build.show();
                break;
            case R.id.img_clear:
                // Clears the month and restores the prompt text, then loads again with an empty
                // date.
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
        // Fills the @Bind fields once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Posts a request for page 1 with a page size of 500, so at most 500 rows come back; results
     * arrive in onSuccess, and a failed request has no handler here.
     */
    private void loadTableData(String date) {
        OkGo.post("http://api.example/Server/Api/ExportTable/lists").params("table_name", tableName).tag(this).params("page","1").params("date",date).params("page_size", 500).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // Only code 100 rebuilds the table, and any other code keeps the current one.
                    // A JSONException while reading the code is only printed, with no toast.
                    if (JsonUtils.getCode(s).equals("100")) {
                        TableWuyouEntity tableEntity=new Gson().fromJson(s,TableWuyouEntity.class);
                        String tableHeader=tableEntity.getData().getTable_info().getTable_header();
                        String colInfo=tableEntity.getData().getTable_info().getCol_info();
                        // Both header strings are JSON text nested in the reply and need a second
                        // parse into arrays.
                        JsonArray jsonArray = new JsonParser().parse(tableHeader).getAsJsonArray();
                        JsonArray infoJsonArray = new JsonParser().parse(colInfo).getAsJsonArray();
                        List<VillageInfo> tableInfoList = new ArrayList<>();//列表信息，每个对象代表一行
                        List<Column> bingHuList = new ArrayList<>();
                        rowBeans = tableEntity.getData().getList();
                        // A reply with zero rows still reaches the header code below, so an empty
                        // table replaces the old one.
                        if (rowBeans.size() == 0) {
                            ToastUtils.showShortToast("未查询到当月信息");
                        }
                        if (jsonArray.size() > 0) {
                            int i2 = 0;//统计第几个子
                            // i2 advances once per leaf column, including the skipped first entry,
                            // so col_info names must follow leaf order. Example: header [A, B with
                            // children b1 and b2, C]. Skipping A moves i2 to 1. b1 and b2 take
                            // col_info[1] and col_info[2] under the group B. C takes col_info[3].
                            for (int i = 0; i < jsonArray.size(); i++) {
                                if (i == 0) {
                                    //第一个不算标题组中，直接跳过
                                    i2++;
                                } else {
                                    String v = jsonArray.get(i).getAsJsonObject().get("value").getAsString();
                                    // A missing children key gives null from get, and the call on
                                    // it throws into the catch, where the entry becomes a single
                                    // column.
                                    try {
                                        //先尝试查找标题的子（若有子就会成功）
                                        JsonArray child = jsonArray.get(i).getAsJsonObject().get("children").getAsJsonArray();
                                        List<Column> erChildList = new ArrayList<Column>();//加入二级标题组
                                        // An empty children array adds no column and leaves i2
                                        // unchanged.
                                        for (int c = 0; c < child.size(); c++) {
                                            //有子标题
                                            String v2 = child.get(c).getAsJsonObject().get("value").getAsString();
                                            String u = infoJsonArray.get(i2).getAsJsonObject().get("name").getAsString();
                                            // The header value becomes the column title; the
                                            // col_info name is the field SmartTable reads from
                                            // each VillageInfo.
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
                            // Builds one VillageInfo per row bean, copying the fields the columns
                            // name.
                            for (int i3 = 0; i3 < rowBeans.size(); i3++) {
                                VillageInfo villageInfo = new VillageInfo();
                                villageInfo.setSort(rowBeans.get(i3).getSort());
                                villageInfo.setVillage_name(rowBeans.get(i3).getVillage_name());
                                villageInfo.setJtjj_srly(rowBeans.get(i3).getJtjj_srly());
                                villageInfo.setJtjj_dzje(rowBeans.get(i3).getJtjj_dzje());
                                // Example: 92.00 becomes 92%. Without a dot, substring(0, -1)
                                // throws, and the catch appends % to the getter's value.
                                String zhuZhuShou=rowBeans.get(i3).getWhs_rate();
                                try {
                                    //去掉小数部分，加上百分号
                                    zhuZhuShou=zhuZhuShou.substring(0,zhuZhuShou.indexOf("."));
                                    zhuZhuShou=zhuZhuShou+"%";
                                    villageInfo.setWhs_rate(zhuZhuShou);
                                }catch (Exception e){
                                    // The getter is read again here, which gives the same text,
                                    // since the failing substring never reassigned zhuZhuShou.
                                    villageInfo.setWhs_rate(rowBeans.get(i3).getWhs_rate()+"%");
                                }
                                villageInfo.setJtjj(rowBeans.get(i3).getJtjj());
                                villageInfo.setYhl(rowBeans.get(i3).getYhl());
                                villageInfo.setWhs_jsrw(rowBeans.get(i3).getWhs_jsrw());
                                villageInfo.setWhs_jsqk(rowBeans.get(i3).getWhs_jsqk());
                                villageInfo.setWss(rowBeans.get(i3).getWss());
                                villageInfo.setTxwl(rowBeans.get(i3).getTxwl());
                                tableInfoList.add(villageInfo);
                            }
                            // Pins the first top-level column during horizontal scrolling; this
                            // needs the header to produce at least one column.
                            bingHuList.get(0).setFixed(true);
                            // The title is table_info's info value; setting this TableData
                            // replaces the table shown before.
                            TableData<VillageInfo> tableData = new TableData<VillageInfo>(tableEntity.getData().getTable_info().getInfo(), tableInfoList, bingHuList);
                            mSmartTable.setTableData(tableData);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending request tagged with this activity, so no reply updates the views
        // after destruction.
        OkGo.getInstance().cancelTag(this);
    }
}
