/*
 * Shows paged loan records, optionally limited to one chosen month, plus a summary dialog broken
 * down by year. loadData posts page and date with OkGo. On a reply with code "100" it parses a
 * BankEntity with Gson, stores its head for the summary and appends its list to bankList. The
 * fields page and date hold the current query: choosing a month, clearing it or pulling to refresh
 * empties the list, resets page to 1 and loads page 1, while load-more loads the next page with
 * the same date.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter.BankAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.BankEntity;
import com.elvifen.qxjzfp.utils.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class BankPoorActivity extends BaseActivity {
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.img_clear)
    ImageView mImgClear;
    @Bind(R.id.dynamiac_recycle)
    XRecyclerView mDynamiacRecycle;
    /**
     * Shown once in initData and dismissed by the first reply, whether success or error. Later
     * loads do not show it again.
     */
    private MaterialDialog loadingDialog;
    private List<BankEntity.DataBean.ListBean> bankList = new ArrayList<>();
    private BankAdapter adapter;
    private View headView;
    /**
     * An empty string means no month is chosen. Otherwise it holds the yyyyMM string set by the
     * picker.
     */
    private String date = "";
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    /**
     * Holds the summary from the latest successful reply and stays null until one arrives.
     */
    private BankEntity.DataBean.HeadBean head = null;
    int page = 1;
    @Bind(R.id.ll_showHead)
    LinearLayout mLlShowHead;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_sanyou);
    }

    @Override
    public void initData() {
        loadingDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("加载中，请稍后...")
                .progress(true, 0)
                .show();
        mTvDate.setOnClickListener(this);
        mImgClear.setOnClickListener(this);
        mLlShowHead.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mDynamiacRecycle.setLayoutManager(manager);
        adapter = new BankAdapter(this, R.layout.item_bank, bankList);
        mDynamiacRecycle.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mDynamiacRecycle.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mDynamiacRecycle.setAdapter(adapter);
        //加载数据
        loadData(1, "");
        mDynamiacRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                bankList.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                loadData(1, date);
            }

            @Override
            public void onLoadMore() {
                // The Handler is created on the main thread, so after 300 ms page is incremented
                // and the next page is requested on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadData(page, date);
                    }
                }, 300);
            }
        });
        // Inflated once with no parent and reused by every summary dialog, so its text views keep
        // the values written when the dialog was last opened.
        headView = LayoutInflater.from(this).inflate(R.layout.item_bankhead, null);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        new TitleBarWithUpdate(this)
                .setTitle("小额贷款")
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
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                TimePickerView chooseDate = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        // The picker offers only year and month, the first two columns of setType.
                        // The label shows the yyyy-MM form, and the query uses the same text with
                        // the hyphen removed, which gives six digits, yyyyMM.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                        String format = sdf.format(date);
                        mTvDate.setText(format);
                        BankPoorActivity.this.date = format.replace("-", "");
                        bankList.clear();
                        page = 1;
                        adapter.notifyDataSetChanged();
                        loadData(1, BankPoorActivity.this.date);
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .setSubmitColor(R.color.colorPrimary_p)
                        .setCancelColor(R.color.color_999990)
                        .build();
                Calendar instance = Calendar.getInstance();
                // The picker opens on the current month.
                chooseDate.setDate(instance);
                chooseDate.show();
                break;
            case R.id.img_clear:
                // Clearing puts the prompt back in the label and reloads page 1 with no month.
                date = "";
                mTvDate.setText("请点击选择月份搜索");
                bankList.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                loadData(1, date);
                break;
            case R.id.ll_showHead:
                TextView tvNum16 = (TextView)headView.findViewById(R.id.tv_banknum16);
                TextView tvMoney16 = (TextView) headView.findViewById(R.id.tv_bankmoney16);
                TextView tvNum17 = (TextView) headView.findViewById(R.id.tv_banknum17);
                TextView tvMoney17 = (TextView) headView.findViewById(R.id.tv_bankmoney17);
                TextView tvNum18 = (TextView) headView.findViewById(R.id.tv_banknum18);
                TextView tvMoney18 = (TextView) headView.findViewById(R.id.tv_bankmoney18);
                // Without a head from the server the dialog still opens, showing whatever the
                // layout's text views already held.
                if (head!=null){
                    tvNum16.setText("发放户数(户):"+head.getLoan_hu_num_2016());
                    tvMoney16.setText("发放金额(万元)"+ head.getLoan_money_2016());
                    tvNum17.setText("发放户数(户):"+head.getLoan_hu_num_2017());
                    tvMoney17.setText("发放金额(万元)"+ head.getLoan_money_2017());

                    tvNum18.setText("发放户数(户):"+head.getLoan_hu_num_2018());
                    tvMoney18.setText("发放金额(万元)"+ head.getLoan_money_2018());
                }

                new MaterialDialog.Builder(this)
                        .title("汇总")
                        .customView(headView,true)
                        .positiveText("确定")
                        .positiveColor(getResources().getColor(R.color.allup))
                        .show();

                break;
        }
    }

    /**
     * The page parameter shadows the field, so the request uses the value passed in. Callers pass
     * 1 for a reload, or the already incremented field for load-more. Both callbacks close the
     * refresh and load-more indicators, whichever one was active.
     */
    public void loadData(final int page, String date) {
        PostRequest get = OkGo.post("http://service.example/Server/Api/house/loanToHouse")
                .params("page", page)
                .params("date", date);
        get.execute(new StringCallback() {

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mLayoutLoadinglayout.setStatus(LoadingLayout.Error);
                mDynamiacRecycle.refreshComplete();
                mDynamiacRecycle.loadMoreComplete();
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                mDynamiacRecycle.refreshComplete();
                mDynamiacRecycle.loadMoreComplete();

                try {
                    // A reply with any other code leaves the list, the state layout and head
                    // unchanged.
                    if (JsonUtils.getCode(s).equals("100")) {
                        BankEntity bankEntity = new Gson().fromJson(s, BankEntity.class);
                        final String total_num = bankEntity.getData().getTotal_num();
                        head = bankEntity.getData().getHead();
                        // total_num is compared as a string. "0" switches to the empty state and
                        // appends nothing. Any other value shows content and appends this page's
                        // list, so rows from successive pages build up in bankList.
                        if (total_num.equals("0")) {
                            mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
                        } else {
                            mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
                            bankList.addAll(bankEntity.getData().getList());
                            adapter.notifyDataSetChanged();

                        }
                    }
                } catch (JSONException e) {
                }
            }
        });
    }
}
