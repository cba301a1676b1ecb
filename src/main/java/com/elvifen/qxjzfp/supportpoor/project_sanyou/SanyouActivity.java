/*
 * Shows a paged list of records from a server endpoint that can be filtered by month, plus a
 * summary dialog built from the header block of the latest reply. initData builds the list and an
 * adapter over dataList and starts the first load. Refresh, the month picker and the clear icon
 * each empty dataList, reset page to 1 and reload page 1, while load-more bumps page and appends
 * the new rows. loadSanyouInfo posts page and date, and both callbacks compare against requestSeq,
 * so replies to loads made before a newer page-1 load are dropped.
 */
package com.elvifen.qxjzfp.supportpoor.project_sanyou;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter.sanyou.SanyouAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.SanyouEntity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 乡三有信息列表页面
 */

public class SanyouActivity extends BaseActivity {

    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.img_clear)
    ImageView mImgClear;
    @Bind(R.id.dynamiac_recycle)
    XRecyclerView mDynamiacRecycle;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    @Bind(R.id.ll_showHead)
    LinearLayout mLlShowHead;
    private SanyouAdapter adapter;
    private MaterialDialog progressDialog;
    private View headView;
    /**
     * Summary block from the latest reply that reported code 100. It stays null until such a reply
     * arrives, and while it is null the summary dialog keeps whatever texts its views already
     * hold.
     */
    private SanyouEntity.DataBean.HeadBean headBean = null;
    private List<SanyouEntity.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Month filter sent as the date parameter in yyyyMM form, or empty for no filter. Refresh and
     * load-more reuse it, so paging stays within the chosen month.
     */
    private String selectedDate = "";
    /**
     * The last page requested, stepped back when a later page fails. It is reset to 1 whenever
     * dataList is cleared, because responses are appended to the list rather than replacing it.
     */
    int page = 1;
    /**
     * Generation counter raised by each page-1 load. Every callback captures the value from its
     * own request and ignores itself if a newer page-1 load has started since.
     */
    private int requestSeq = 0;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_sanyou);
    }

    @Override
    public void initData() {
        // Shown once at startup and dismissed by the first load callback that is not dropped as
        // stale.
        progressDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("加载中，请稍后...")
                .progress(true, 0)
                .show();
        mTvDate.setOnClickListener(this);
        mImgClear.setOnClickListener(this);
        mLlShowHead.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDynamiacRecycle.setLayoutManager(linearLayoutManager);
        // The adapter is built over the same dataList instance, so clear and addAll followed by
        // notifyDataSetChanged keep the list view in step with the data.
        adapter = new SanyouAdapter(this, R.layout.item_sanyou, dataList);
        mDynamiacRecycle.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mDynamiacRecycle.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mDynamiacRecycle.setAdapter(adapter);
        loadSanyouInfo(1, "");
        mDynamiacRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and page reset before the request because onSuccess appends
                // rows. Without this, page 1 would be added after the old rows.
                dataList.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                loadSanyouInfo(1, selectedDate);

            }

            @Override
            public void onLoadMore() {
                // page is raised inside the delayed task, 300 ms after the load-more event, and
                // not at the moment the event fires.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadSanyouInfo(page, selectedDate);
                    }
                }, 300);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SanyouActivity.this, SanyouDetailsActivity.class);
                // The adapter position runs one ahead of the dataList index, so position 1 opens
                // dataList.get(0).
                intent.putExtra("sanyou", (Serializable) dataList.get(position - 1));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        //head布局
        headView = LayoutInflater.from(this).inflate(R.layout.item_sanyouhead, null);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        TitleBarWithUpdate titleBarWithUpdate = new TitleBarWithUpdate(this);
        titleBarWithUpdate.setTitle("乡三有").setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initOther() {

    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.tv_date:
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Only year and month are offered. For example, a pick in March 2018
                        // displays 2018-03 and sends 201803.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                        String format = sdf.format(date);
                        mTvDate.setText(format);
                        selectedDate = format.replace("-", "");
                        dataList.clear();
                        page = 1;
                        adapter.notifyDataSetChanged();
                        loadSanyouInfo(1, selectedDate);
                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                        .setSubmitColor(R.color.colorPrimary_p)
                        .setCancelColor(R.color.color_999990)
                        .build();
                //设置当前日期
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.img_clear:
                // Removes the month filter and reloads the unfiltered list from page 1.
                selectedDate = "";
                mTvDate.setText("请点击选择月份搜索");
                dataList.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                loadSanyouInfo(1, selectedDate);
                break;
            case R.id.ll_showHead:
                // These views belong to headView, which is reused by every dialog, so any text set
                // earlier stays until it is overwritten.
                TextView tv_sanyou_nongye = (TextView) headView.findViewById(R.id.tv_sanyou_nongye);
                TextView tv_sanyou_jiankahu = (TextView) headView.findViewById(R.id.tv_sanyou_jiankahu);
                TextView tv_sanyou_jiankanum = (TextView) headView.findViewById(R.id.tv_sanyou_jiankanum);
                TextView tv_sanyou_tuopinghu = (TextView) headView.findViewById(R.id.tv_sanyou_tuopinghu);
                TextView tv_sanyou_tuopingnum = (TextView) headView.findViewById(R.id.tv_sanyou_tuopingnum);
                TextView tv_sanyou_hashouse = (TextView) headView.findViewById(R.id.tv_sanyou_hashouse);
                TextView tv_sanyou_hasnum = (TextView) headView.findViewById(R.id.tv_sanyou_hasnum);
                TextView tv_sanyou_planhouse = (TextView) headView.findViewById(R.id.tv_sanyou_planhouse);
                TextView tv_sanyou_plannum = (TextView) headView.findViewById(R.id.tv_sanyou_plannum);
                TextView tv_sanyou_hashouse2018 = (TextView) headView.findViewById(R.id.tv_sanyou_hashouse2018);
                TextView tv_sanyou_hasnum2018 = (TextView) headView.findViewById(R.id.tv_sanyou_hasnum2018);
                if (headBean != null) {
                    tv_sanyou_nongye.setText("农业人口:" + headBean.getNyrk_num_2014());
                    tv_sanyou_jiankahu.setText("建档立卡户数;" + headBean.getJdlk_hu_num_2014());
                    tv_sanyou_jiankanum.setText("建档立卡人数:" + headBean.getJdlk_person_num_2014());
                    tv_sanyou_tuopinghu.setText("已脱贫户数:" + headBean.getYtp_hu_num_1417());
                    tv_sanyou_tuopingnum.setText("已脱贫人数:" + headBean.getYtp_person_num_1417());
                    tv_sanyou_hashouse.setText("剩余贫困人口户数:" + headBean.getSypkrk_hu_num_1417());
                    tv_sanyou_hasnum.setText("剩余贫困人口人数:" + headBean.getSypkrk_person_num_1417());
                    tv_sanyou_planhouse.setText("计划脱贫户数" + headBean.getJhtp_hu_num_2018());
                    tv_sanyou_plannum.setText("计划脱贫人数:" + headBean.getJhtp_person_num_2018());
                    tv_sanyou_hashouse2018.setText("剩余贫困人口户数:" + headBean.getSypkrk_hu_num_2018());
                    tv_sanyou_hasnum2018.setText("剩余贫困人口人数:" + headBean.getSypkrk_person_num_2018());
                }
                // 复用head布局前先从上一个对话框中移除
                if (headView.getParent() != null) {
                    ((ViewGroup) headView.getParent()).removeView(headView);
                }
                // headView is passed with scrolling enabled, so a long summary can scroll inside
                // the dialog.
                new MaterialDialog.Builder(this).title("汇总")
                        .customView(headView, true)
                        .positiveText("确定")
                        .positiveColor(getResources().getColor(R.color.allup))
                        .show();
                break;
        }
    }

    /**
     * The page parameter hides the field of the same name. The field is changed here only when a
     * later page fails.
     */
    public void loadSanyouInfo(final int page, String date) {
        // Only page-1 loads start a new generation. A load-more that was in flight when a refresh
        // began carries the old value, so its reply is discarded.
        if (page == 1) {
            requestSeq++;
        }
        final int seq = requestSeq;
        OkGo.post("http://server.example/Server/Api/town/sanyou_info")
                .params("page", page)
                .params("date", date).execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A stale failure must not step page back or change the status of the newer load.
                if (seq != requestSeq) {
                    return;
                }
                // Stepping back lets the next load-more ask for the same page again. For example,
                // if page 3 fails the field drops to 2, and onLoadMore raises it back to 3.
                if (page > 1) {
                    SanyouActivity.this.page = page - 1;
                }
                mLayoutLoadinglayout.setStatus(LoadingLayout.Error);
                // Both indicators are finished because either a refresh or a load-more may have
                // started this request.
                mDynamiacRecycle.refreshComplete();
                mDynamiacRecycle.loadMoreComplete();
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(String serverResponse, Call call, Response response) {
                if (seq != requestSeq) {
                    return;
                }
                // Indicators and the dialog are cleared before the code check, so a reply without
                // code 100 still ends the spinners but changes neither the list nor the status.
                mDynamiacRecycle.refreshComplete();
                mDynamiacRecycle.loadMoreComplete();
                progressDialog.dismiss();
                try {
                    // A JSONException while reading the code or the body lands in the empty catch
                    // below, which leaves the list and status as they were.
                    if (JsonUtils.getCode(serverResponse).equals("100")) {
                        SanyouEntity sanyouEntity = new Gson().fromJson(serverResponse, SanyouEntity.class);
                        String total_num = sanyouEntity.getData().getTotal_num();
                        // The header is taken from every accepted reply, including later pages, so
                        // the summary reflects the latest one.
                        headBean = sanyouEntity.getData().getHead();
                        // A total of "0" shows the empty state without adding rows. Any other
                        // total appends this page's list to the rows already shown.
                        if (total_num.equals("0")) {
                            mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
                        } else {
                            mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
                            dataList.addAll(sanyouEntity.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated binder. Fields used before this call are
        // still null.
        ButterKnife.bind(this);

    }
}
