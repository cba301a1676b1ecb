/*
 * Shows a paged ranking list for the code_type passed to newInstance. RankPresenter fetches pages
 * and returns them through showRanks, which appends to ranks. initData builds the presenter, the
 * adapter and the refresh and load-more listeners, and initOther then requests page 1, so initData
 * must run first. Refresh cancels waiting load-more tasks, clears the list and reloads page 1.
 * Load-more schedules the next page 300 ms later on a Timer that is created when first needed.
 */
package com.elvifen.qxjzfp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter.rank.RankAdapter;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.javabean.RankBean;
import com.elvifen.qxjzfp.presenter.RankPresenter;
import com.elvifen.qxjzfp.presenter.RankView;
import com.elvifen.qxjzfp.supportpoor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RankFragment extends BaseFrgment implements RankView {


    @Bind(R.id.recycle_layout)
    XRecyclerView mRecycleLayout;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    private RankAdapter adapter;
    private int page = 1;
    private List<RankBean.DataBean.ListBean> ranks = new ArrayList<>();
    private RankPresenter presenter;
    private String codeType;
    /**
     * Null until the first load-more, and set back to null whenever it is cancelled, because a
     * cancelled Timer cannot take new tasks.
     */
    private Timer loadMoreTimer;

    public static RankFragment newInstance(String code_type) {
        RankFragment rankFragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code_type", code_type);
        rankFragment.setArguments(bundle);
        return rankFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_onlyrecycleview, container, false);
        return view;
    }

    @Override
    public void initData() {
        presenter = new RankPresenter(getContext(), this);
        codeType = getArguments().getString("code_type");
        // The same codeType that selects the ranking is also handed to the adapter.
        adapter = new RankAdapter(getContext(), R.layout.item_rank, ranks, codeType);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecycleLayout.setLayoutManager(manager);
        mRecycleLayout.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecycleLayout.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecycleLayout.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Dropping the waiting tasks keeps an older page request from firing after the
                // reset to page 1.
                if (loadMoreTimer != null) {
                    loadMoreTimer.cancel();
                    loadMoreTimer = null;
                }
                ranks.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.loadRank(codeType, 1);
                mRecycleLayout.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // page is captured when the task is scheduled; the load runs 300 ms later on the
                // Timer's background thread.
                page++;
                final int nextPage = page;

                // From page 1, two quick load-mores schedule pages 2 and 3 as separate tasks on
                // the same Timer.
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        presenter.loadRank(codeType, nextPage);
                    }
                };
                if (loadMoreTimer == null) {
                    loadMoreTimer = new Timer();
                }
                loadMoreTimer.schedule(task, 300);

            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initOther() {
        presenter.loadRank(codeType, 1);
        mRecycleLayout.setAdapter(adapter);
    }

    @Override
    public void onMyClick(View view) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Same cancel-and-null step as in onRefresh, so no scheduled load runs after the view is
        // gone.
        if (loadMoreTimer != null) {
            loadMoreTimer.cancel();
            loadMoreTimer = null;
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void showRanks(List<RankBean.DataBean.ListBean> list) {
        // Each page is appended to the existing rows. The load-more indicator is ended here even
        // after the initial page-1 load.
        ranks.addAll(list);
        adapter.notifyDataSetChanged();
        mRecycleLayout.loadMoreComplete();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showNetworkError() {

        // A network error switches the layout to Success. The other status callbacks are empty, so
        // this is the only one that changes the layout.
        mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
    }

    @Override
    public void showRetry() {

    }
}
