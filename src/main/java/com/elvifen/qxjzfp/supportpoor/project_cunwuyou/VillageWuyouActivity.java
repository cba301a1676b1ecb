/*
 * Loads village records page by page from a POST endpoint into an XRecyclerView, optionally
 * filtered to one month, and opens VillageDetailsActivity for a tapped row. The click handlers and
 * network callbacks share villageList, page, dateFilter and headData. Pull to refresh, picking a
 * month and clearing the month all reset the same way: they empty the list, set page to 1, notify
 * the adapter and request page 1 with the current filter. Load-more advances page before
 * requesting it. A separate summary row opens a dialog with the head totals from the latest
 * successful response.
 */
package com.elvifen.qxjzfp.supportpoor.project_cunwuyou;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lzy.okgo.request.PostRequest;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter.villagewuyou.VillageWuyouAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.VillageWuyouEntity;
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

public class VillageWuyouActivity extends BaseActivity {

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
    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_sanyou);
    }

    /**
     * Backing rows for the list. The adapter receives this list at construction, so rows are
     * changed here and then announced with notifyDataSetChanged.
     */
    private List<VillageWuyouEntity.DataBean.ListBean> villageList = new ArrayList<>();
    private VillageWuyouAdapter adapter;
    private MaterialDialog loadingDialog;
    /**
     * Empty means no month filter; otherwise it holds six digits, year then month. For example,
     * picking March 2018 shows "2018-03" and sends "201803".
     */
    private String dateFilter = "";
    private View headView;
    /**
     * Summary totals from the most recent response with status "100"; null until then.
     */
    private VillageWuyouEntity.DataBean.HeadBean headData=null;
    @Override
    public void initData() {
        // Shown once for the first load; both network callbacks dismiss it.
        loadingDialog = new MaterialDialog.Builder(this).title("提示").content("加载中，请稍后...").progress(true, 0).show();
        // The activity itself is the click listener for these three views, and onMyClick switches
        // on their ids.
        mTvDate.setOnClickListener(this);
        mImgClear.setOnClickListener(this);
        mLlShowHead.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mDynamiacRecycle.setLayoutManager(manager);
        adapter = new VillageWuyouAdapter(this, R.layout.item_wuyou, villageList);
        mDynamiacRecycle.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mDynamiacRecycle.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mDynamiacRecycle.setAdapter(adapter);
        loadWuyouList(1, "");
        mDynamiacRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                villageList.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                loadWuyouList(1, dateFilter);

            }

            @Override
            public void onLoadMore() {

                // After 300 ms, page is advanced and requested with whatever filter is in force
                // then. If that request fails, onError moves page back.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page += 1;
                        loadWuyouList(page, dateFilter);
                    }
                }, 300);

            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The details screen reads this record back with getSerializableExtra under the
                // same "wuyou" key.
                Intent intent = new Intent(VillageWuyouActivity.this, VillageDetailsActivity.class);
                // position 0 belongs to the list's refresh header
                intent.putExtra("wuyou", (Serializable) villageList.get(position - 1));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Inflated once without a parent and used as the content of each summary dialog; onMyClick
        // fills its text views.
        headView = LayoutInflater.from(this).inflate(R.layout.item_wuyouhead, null);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        TitleBarWithUpdate titleBarWithUpdate = new TitleBarWithUpdate(this);
        titleBarWithUpdate.setTitle("村五有").setBackClickListener(new View.OnClickListener() {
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
                // The picker shows only year and month, set by the first two true flags in
                // setType. Choosing a month resets the list and reloads page 1 with that month.
                TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = new SimpleDateFormat("yyyy-MM").format(date);
                        mTvDate.setText(time);
                        dateFilter = time.replace("-", "");
                        villageList.clear();
                        page = 1;
                        adapter.notifyDataSetChanged();
                        loadWuyouList(1, dateFilter);
                    }
                }).setType(new boolean[]{true, true, false, false, false, false}).setSubmitColor(R.color.colorPrimary_p).setCancelColor(R.color.color_999990).build();
                // The picker opens at the current date.
                pickerView.setDate(Calendar.getInstance());
                pickerView.show();
                break;
            case R.id.img_clear:
                dateFilter="";
                mTvDate.setText("请点击选择月份搜索");
                villageList.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                loadWuyouList(1,dateFilter);
                break;
            case R.id.ll_showHead:
                TextView tvWuyouNongye = (TextView) headView.findViewById(R.id.tv_wuyou_nongye);
                TextView tvWuyouPingkunum = (TextView) headView.findViewById(R.id.tv_wuyou_pingkunum);
                TextView tvWuyouHasnum = (TextView) headView.findViewById(R.id.tv_wuyou_hasnum);
                TextView tvWuyouPlannum = (TextView) headView.findViewById(R.id.tv_wuyou_plannum);
                // Before any successful load, headData is null and the dialog shows the head
                // layout's own text.
                if (headData!=null){
                    tvWuyouNongye.setText("总农业人口:"+headData.getNyrk_num());
                    tvWuyouPingkunum.setText("贫困人口:"+headData.getPkrk_num());
                    tvWuyouHasnum.setText("2014-2017已脱贫(人):"+headData.getYtp_person_num_1417());
                    tvWuyouPlannum.setText("2018计划脱贫(人):"+headData.getJhtp_person_num_2018());

                }

                new MaterialDialog.Builder(this).title("汇总").customView(headView, true).positiveText("确定").positiveColor(getResources().getColor(R.color.allup)).show();

                break;
        }
    }

    /**
     * Number of the last page requested. The page parameter of loadWuyouList shadows it, so the
     * callbacks reach this field through VillageWuyouActivity.this.
     */
    int page=1;
    public void loadWuyouList(final int page, String date) {
        PostRequest request = OkGo.post("http://api.example/Server/Api/village/wuyou_info")
                .params("page", page).params("date", date);

        request.execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Rolls back only a failed load-more. If page 3 was requested and fails while the
                // field still holds 3, the field returns to 2 and the next load-more asks for 3
                // again. If a reset has already set the field to 1, it is left alone, and page 1
                // is never rolled back.
                if (page > 1 && VillageWuyouActivity.this.page == page) {
                    VillageWuyouActivity.this.page = page - 1;
                }
                // A failure shows the error state and stops both the refresh and the load-more
                // indicators.
                mLayoutLoadinglayout.setStatus(LoadingLayout.Error);
                mDynamiacRecycle.refreshComplete();
                mDynamiacRecycle.loadMoreComplete();
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Both indicators stop on every response, whatever its status.
                loadingDialog.dismiss();
                mDynamiacRecycle.refreshComplete();
                mDynamiacRecycle.loadMoreComplete();
                try {
                    String status = JsonUtils.getStatus(s);
                    // Only status "100" is acted on; any other status leaves the list and the
                    // loading layout as they were. A JSONException from JsonUtils.getStatus shows
                    // the error state.
                    if (status.equals("100")) {
                        VillageWuyouEntity entity = new Gson().fromJson(s, VillageWuyouEntity.class);
                        String total_num = entity.getData().getTotal_num();
                        headData=entity.getData().getHead();
                        // A total of "0" shows the empty state and adds nothing. Otherwise the
                        // page's rows are appended, so rows build up across load-more pages until
                        // a reset clears them.
                        if (total_num.equals("0")) {
                            mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
                        } else {
                            mLayoutLoadinglayout.setStatus(LoadingLayout.Success);

                            villageList.addAll(entity.getData().getList());
                            adapter.notifyDataSetChanged();

                        }

                    }
                } catch (JSONException e) {
                    mLayoutLoadinglayout.setStatus(LoadingLayout.Error);
                }
            }

        });
    }

    /**
     * Views are bound right after super.onCreate; the other methods rely on the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
