/*
 * Shows a paged list of poverty-reduction results, optionally filtered by month, plus a summary
 * dialog. initData wires the list and its pull-to-refresh and load-more listener, then
 * loadPoorTrend posts a page number and date to the server. A successful reply is parsed with
 * Gson, its head summary is kept in headBean and its list items are appended to dataList, which
 * backs the adapter. The page field and currentDate are shared by the refresh, load-more,
 * month-picker and clear paths, which each reset or advance page before calling loadPoorTrend. The
 * summary dialog shows whatever headBean the last successful reply left.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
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
import com.elvifen.qxjzfp.R;
import com.elvifen.qxjzfp.adapter.ReduceAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.ReduceEntity;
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
 * @ FileName:
 * com.elvifen.qxjzfp.supportpoor.ReducePoorActivity.java
 *
 * @ Description: 减贫成效
 */
public class ReducePoorActivity extends BaseActivity {

    /**
     * The views below are filled by the binder in bind and nulled in unbind; they stay null until
     * ButterKnife.bind runs.
     */
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.img_clear)
    ImageView mImgClear;
    @Bind(R.id.dynamiac_recycle)
    XRecyclerView mDynamiacRecycle;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    /**
     * Shown once in initData and closed by the first reply, success or error; later replies call
     * dismiss again on the same dialog.
     */
    private MaterialDialog progressDialog;
    /**
     * Backs the adapter; successful replies append to it, so refresh, month selection and clear
     * empty it before reloading page 1.
     */
    private List<ReduceEntity.DataBean.ListBean> dataList = new ArrayList<>();
    private ReduceAdapter adapter;
    /**
     * Month filter sent as the date parameter, in yyyyMM form once a month is picked; it starts
     * empty and the clear icon resets it to empty.
     */
    private String currentDate = "";
    /**
     * Inflated once in initData without a parent and reused as the summary dialog's custom view on
     * every tap.
     */
    private View headerView;
    /**
     * Summary from the most recent successful reply; it stays null until one arrives.
     */
    private ReduceEntity.DataBean.HeadBean headBean = null;


    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_sanyou);
    }

    @Override
    public void initData() {
        // Opened before the first request so it covers the initial load; loadPoorTrend's callbacks
        // close it.
        progressDialog = new MaterialDialog.Builder(this).title("提示").content("加载中，请稍后...").progress(true, 0).show();
        mTvDate.setOnClickListener(this);
        mImgClear.setOnClickListener(this);
        mLlShowHead.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDynamiacRecycle.setLayoutManager(linearLayoutManager);
        adapter = new ReduceAdapter(this, R.layout.item_reduce, dataList);
        mDynamiacRecycle.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mDynamiacRecycle.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mDynamiacRecycle.setAdapter(adapter);
        // First load asks for page 1 with no month filter, matching the page field's starting
        // value.
        loadPoorTrend(1, "");
        mDynamiacRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                dataList.clear();
                // Resetting page keeps a later load-more asking for page 2 instead of continuing
                // from the old count.
                page = 1;
                adapter.notifyDataSetChanged();
                loadPoorTrend(1, currentDate);
            }

            @Override
            public void onLoadMore() {
                //上拉加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadPoorTrend(page, currentDate);
                    }
                }, 300);
            }

        });
        headerView = LayoutInflater.from(this).inflate(R.layout.item_reducehead, null);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        TitleBarWithUpdate titleBarWithUpdate = new TitleBarWithUpdate(this);
        titleBarWithUpdate.setTitle("减贫成效").setBackClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
    }

    @Override
    public void initOther() {

    }

    @Override
    public void onMyClick(View view) {
        // Clicks on the date text, clear icon and summary row all arrive here through the
        // listeners set in initData.
        switch (view.getId()) {
            case R.id.tv_date:
                //时间点选
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The picker shows only year and month (its first two flags are true), so
                        // yyyy-MM keeps exactly what was chosen; dropping the dash turns the
                        // display text into the six-digit yyyyMM value sent as date.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                        final String format = simpleDateFormat.format(date);
                        mTvDate.setText(format);
                        currentDate = format.replace("-", "");
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        loadPoorTrend(1, currentDate);

                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .setSubmitColor(R.color.colorPrimary_p)
                        .setCancelColor(R.color.color_999990)
                        .build();
                // Opens the picker at the current moment.
                Calendar c = Calendar.getInstance();
                pvTime.setDate(c);
                pvTime.show();
                break;
            case R.id.img_clear:
                // Drops the month filter, restores the placeholder prompt and reloads page 1
                // unfiltered.
                currentDate = "";
                mTvDate.setText("请点击选择月份搜索");
                dataList.clear();
                page = 1;
                loadPoorTrend(1, currentDate);
                break;
            case R.id.ll_showHead:
                //显示表头
                TextView tvPlannum = (TextView) headerView.findViewById(R.id.tv_reduce_plannum);
                TextView tvHousenum = (TextView) headerView.findViewById(R.id.tv_reduce_housenum);
                TextView tvPersionnum = (TextView) headerView.findViewById(R.id.tv_reduce_perosnnum);
                TextView tvRate = (TextView) headerView.findViewById(R.id.tv_reduce_rate);
                // With no successful reply yet, the four TextViews keep whatever text they already
                // hold.
                if (headBean != null) {
                    tvPlannum.setText("计划减贫人口:" + headBean.getJhjp_person_num());
                    tvHousenum.setText("户数:" + headBean.getDb_hu_num());
                    tvPersionnum.setText("人数:" + headBean.getDb_person_num());
                    // The finish rate gets a percent sign appended, e.g. a value of 80 reads
                    // 完成比例:80%.
                    tvRate.setText("完成比例:" + headBean.getFinish_rate() + "%");
                }
                new MaterialDialog.Builder(this).title("汇总").customView(headerView, true)
                        .positiveText("确定").positiveColor(getResources().getColor(R.color.allup)).show();

                break;
        }
    }

    @Bind(R.id.ll_showHead)
    LinearLayout mLlShowHead;
    //页码
    int page = 1;

    /**
     * 按月份加载指定页的减贫成效数据
     */
    public void loadPoorTrend(int page, String date) {
        // Page and date go as form parameters; both callbacks end the refresh and load-more
        // animations so the list can accept the next pull.
        OkGo.post("http://api.example/Server/Api/town/poorTrend")
                .params("page", page)
                .params("date", date)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // This overload receives the Exception. It sets status 2 and, like the string
                        // overload, calls refreshComplete and loadMoreComplete and closes the
                        // progress dialog.
                        mLayoutLoadinglayout.setStatus(LoadingLayout.Error);
                        mDynamiacRecycle.refreshComplete();
                        mDynamiacRecycle.loadMoreComplete();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The spinner and both list animations stop before parsing, so they end
                        // even if the reply is not usable.
                        progressDialog.dismiss();
                        mDynamiacRecycle.refreshComplete();
                        mDynamiacRecycle.loadMoreComplete();
                        try {
                            // Only a code of 100 counts as data; any other code leaves the list,
                            // headBean and loading status as they were.
                            String msg = JsonUtils.getCode(s);
                            if (msg.equals("100")) {
                                ReduceEntity loginEntity = new Gson().fromJson(s, ReduceEntity.class);
                                // total_num is compared as a string; exactly "0" switches to the
                                // empty state and leaves dataList untouched.
                                String totalNum = loginEntity.getData().getTotal_num();
                                headBean = loginEntity.getData().getHead();
                                if (totalNum.equals("0")) {
                                    mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
                                } else {
                                    mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
                                    // Appends rather than replaces, which lets load-more build up
                                    // pages; callers wanting a fresh list clear dataList first.
                                    dataList.addAll(loginEntity.getData().getList());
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
        // Binding runs after the base onCreate and fills the @Bind fields from this activity's
        // content view.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
