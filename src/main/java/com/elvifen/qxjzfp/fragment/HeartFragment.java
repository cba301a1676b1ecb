/*
 * Lists the help records for one household in a pull-to-refresh list. initData reads "house_code",
 * calls loadHeartData and then creates the HeartAdapter over heartList. loadHeartData clears
 * heartList and posts house_code with OkGo; on a response whose code is "100", it appends the
 * parsed records and refreshes the adapter. Pull-to-refresh runs loadHeartData again, and
 * load-more only stops its spinner.
 */
package com.elvifen.qxjzfp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.blankj.utilcode.utils.EmptyUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter.HeartAdapter;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.javabean.HeartPoorEntity;
import com.elvifen.qxjzfp.supportpoor.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HeartFragment extends BaseFrgment {

    @Bind(R.id.recycle_layout)
    XRecyclerView xRecyclerView;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    private HeartAdapter adapter;
    private List<HeartPoorEntity.HeartBean> heartList=new ArrayList<>();
    /**
     * Stays null until initData reads it. When it is null or empty, loadHeartData only clears the
     * list and sends no request.
     */
    private String house_code = null;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean LoadMode) {
        return inflater.inflate(R.layout.layout_onlyrecycleview,container,false);
    }

    @Override
    public void initData() {
        house_code = getArguments().getString("house_code");
        // Runs before the adapter exists, which is why loadHeartData checks adapter for null. The
        // response arrives later, when the adapter is set.
        loadHeartData();
        adapter=new HeartAdapter(getContext(),R.layout.itme_heartpoor,heartList);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // OkGo's execute with a callback returns before the response comes back, so the
                // spinner stops while the cleared list still waits for onSuccess.
                loadHeartData();
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                xRecyclerView.loadMoreComplete();
            }
        });
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initOther() {

    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadHeartData() {
        // Clearing first keeps records from doubling across reloads; a refresh shows an empty list
        // until the response fills it.
        heartList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (EmptyUtils.isNotEmpty(house_code)) {
            OkGo.post("http://api.example/Server/Api/Qrcode/tempBenefit")
                    .params("house_code", house_code)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Gson gson = new Gson();
                            HeartPoorEntity heartPoorEntity = gson.fromJson(s, HeartPoorEntity.class);
                            // Only code "100" counts as success. Any other code leaves the list
                            // empty and the loading layout unchanged, and a null code throws here.
                            if (heartPoorEntity.getCode().equals("100")) {
                                mLayoutLoadinglayout.setStatus(LoadingLayout.Success);//请求完成后加载成功
                                heartList.addAll(heartPoorEntity.getData());
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
        }
    }

}
