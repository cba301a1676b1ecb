/*
 * Shows a list of project entries fetched from a server, with an optional month filter and a
 * summary dialog. initData sets up the list, an adapter over the shared dataList and the refresh
 * listener, then starts the first unfiltered fetch. onMyClick handles the month picker, the clear
 * button and the summary header. Every fetch goes through loadData, which appends the server's
 * entries to dataList and keeps the head section in headBean, so each caller clears dataList
 * first. Tapping an item hands that ListBean to ProjectZhuangxiangDetailsActivity.
 */
package com.elvifen.qxjzfp.supportpoor.project_221;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter.project221.Project221Adapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.Project221Entity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class ProjectListActivity extends BaseActivity {

    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.img_clear)
    ImageView mImgClear;
    @Bind(R.id.ll_showHead)
    LinearLayout mLlShowHead;
    @Bind(R.id.dynamiac_recycle)
    XRecyclerView mDynamiacRecycle;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;

    private MaterialDialog loadingDialog;
    private Project221Adapter adapter;
    /**
     * Holds the last response parsed with code 100.
     */
    private Project221Entity dataEntity = null;
    /**
     * This is the adapter's backing list. loadData only appends to it, so it must be cleared
     * before each new fetch or entries would repeat.
     */
    List<Project221Entity.DataBean.ListBean> dataList = new ArrayList<>();
    //选中的时间
    private String selectedDate = "";
    //头部的view
    private View headView;
    /**
     * Stays null until a response with code 100 arrives, and until then the summary dialog shows
     * no figures.
     */
    private Project221Entity.DataBean.HeadBean headBean = null;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_sanyou);
    }

    @Override
    public void initData() {
        mTvDate.setOnClickListener(this);
        mImgClear.setOnClickListener(this);
        mLlShowHead.setOnClickListener(this);
        // The dialog is shown once before the first fetch and is dismissed in loadData's error or
        // success callback.
        loadingDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("加载中，请稍后...")
                .progress(true, 0)
                .show();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mDynamiacRecycle.setLayoutManager(manager);
        adapter = new Project221Adapter(this, R.layout.item_project22, dataList);
        mDynamiacRecycle.setAdapter(adapter);
        // The first load sends an empty date, which means no month is chosen.
        loadData("");
        mDynamiacRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh re-fetches with the current month filter, and the list is emptied first
                // because loadData appends. refreshComplete runs at once rather than when the
                // response arrives.
                dataList.clear();
                adapter.notifyDataSetChanged();
                loadData(selectedDate);
                mDynamiacRecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // No further page is requested, so load-more ends immediately.
                mDynamiacRecycle.loadMoreComplete();
            }
        });
        // Inflated once and reused by every summary dialog opened in onMyClick.
        headView = LayoutInflater.from(this).inflate(R.layout.item_zxhead, null);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                //列表点击
                Intent jump = new Intent(ProjectListActivity.this, ProjectZhuangxiangDetailsActivity.class);
                // The listener's position is one higher than the dataList index, so pos - 1 picks
                // the tapped bean. It travels as a Serializable extra under the key the details
                // screen reads.
                jump.putExtra("data", dataList.get(pos - 1));
                startActivity(jump);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        new TitleBarWithUpdate(this)
                .setTitle("22+1扶贫专项")
                .setBackClickListener(new View.OnClickListener() {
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
                // Only the first two type flags are true, so the picker offers year and month
                // only. It opens on the current time.
                TimePickerView timesview = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The chosen month is shown as yyyy-MM and stored with the dash removed as
                        // yyyyMM, which loadData then sends as the date filter.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                        String beijingtime = sdf.format(date);
                        mTvDate.setText(beijingtime);
                        selectedDate = beijingtime.replace("-", "");
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        loadData(selectedDate);
                    }
                }).setType(new boolean[]{true, true, false, false, false, false}).setSubmitColor(R.color.colorPrimary_p).setCancelColor(R.color.color_999990)
                        .build();
                Calendar calendar = Calendar.getInstance();
                timesview.setDate(calendar);
                timesview.show();
                break;
            case R.id.img_clear:
                // Clearing drops the month filter and re-fetches the unfiltered list.
                selectedDate = "";
                mTvDate.setText("请点击选择月份搜索");
                dataList.clear();
                adapter.notifyDataSetChanged();
                loadData(selectedDate);
                break;
            case R.id.ll_showHead:
                TextView zxplan = (TextView) headView.findViewById(R.id.tv_zxplan);
                TextView zxdownmoney = (TextView) headView.findViewById(R.id.tv_zxdownmoney);
                TextView zxbofumoney = (TextView) headView.findViewById(R.id.tv_zxbofumoney);
                // Without a successful response the head TextViews keep their earlier or layout
                // text.
                if (headBean != null) {
                    zxplan.setText("计划总投入资金(万元):" + headBean.getJhztrzj());
                    zxdownmoney.setText("累计完成资金投入(万元)" + headBean.getLjwczjtr());
                    zxbofumoney.setText("拨付资金(万元):" + headBean.getBfzj());
                }

                // The same headView instance is passed to the dialog each time it opens.
                new MaterialDialog.Builder(this)
                        .title("汇总")
                        .customView(headView, true)
                        .positiveText("确定")
                        .positiveColor(getResources().getColor(R.color.allup))
                        .show();
                break;
        }
    }

    /**
     * Posts date as a form parameter, where an empty string means no month filter.
     */
    private void loadData(String date) {
        OkGo.post("http://server.example/Server/Api/news/fu_ping_221")
                .params("date", date)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a request failure the loading layout switches to its error state, and
                        // dataList is left as it was.
                        mLayoutLoadinglayout.setStatus(LoadingLayout.Error);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            // Only code 100 counts as success. Any other code leaves the list,
                            // headBean and loading status unchanged.
                            if (JsonUtils.getCode(s).equals("100")) {
                                Gson gson = new Gson();
                                dataEntity = gson.fromJson(s, Project221Entity.class);
                                headBean = dataEntity.getData().getHead();
                                // An empty list selects the Empty state and any entries select
                                // Success. The entries are appended in either case.
                                if (dataEntity.getData().getList().size() == 0) {
                                    mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
                                } else {
                                    mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
                                }
                                dataList.addAll(dataEntity.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            // A body that JsonUtils cannot read as JSON is only logged.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
