/*
 * Shows a paged, pull-to-refresh list of people that FivePoorLoader.loadFivePoorList returns for
 * the "code" argument with type "1". initData reads the argument, requests page 1 and wraps
 * poorList in the adapter; initView sets up the XRecyclerView listeners and initOther attaches the
 * adapter. Results reach showFivePoorPersons, which only appends, so refresh empties poorList
 * before asking for page 1 again.
 */
package com.elvifen.qxjzfp.fragment.poormanage;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter2.FivePoorAdapter;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.presenter.FivePoorListView;
import com.elvifen.qxjzfp.presenter.FivePoorLoader;
import com.elvifen.qxjzfp.javabean.poormanage.FiveBean;
import com.elvifen.qxjzfp.supportpoor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FiveFragment extends BaseFrgment implements FivePoorListView {

    @Bind(R.id.recycle_layout)
    XRecyclerView mRecycleFragment;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;

    /**
     * Owned by this fragment and shared with poorAdapter; cleared on refresh, appended to on every
     * delivery.
     */
    private ArrayList<FiveBean.DataBean.FivePoorPerson> poorList = new ArrayList<>();
    private FivePoorAdapter poorAdapter;
    private String code;
    private FivePoorLoader presenter;
    /**
     * Next page to request; onLoadMore raises it before scheduling, so after a refresh the first
     * load-more sends 2.
     */
    private int page = 1;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflater.inflate(R.layout.layout_onlyrecycleview, container, false);
    }

    @Override
    public void initData() {
        // A fragment created without an arguments bundle throws here; an absent "code" key yields
        // null, which is passed on to the loader.
        code = getArguments().getString("code");
        presenter = new FivePoorLoader(getContext(), this);
        presenter.loadFivePoorList(1, code, "1");
        poorAdapter = new FivePoorAdapter(getActivity(), R.layout.fiveoneitem, poorList);
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleFragment.setLayoutManager(layoutManager);
        mRecycleFragment.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecycleFragment.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecycleFragment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                poorList.clear();
                poorAdapter.notifyDataSetChanged();
                page = 1;
                // The request uses the literal 1, matching the page reset just above.
                presenter.loadFivePoorList(1, code, "1");
                // refreshComplete runs immediately after the request is issued, not when rows
                // arrive.
                mRecycleFragment.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                page += 1;
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's own thread 300 ms later and reads page at that
                        // moment; cancel then ends the one-shot timer.
                        presenter.loadFivePoorList(page, code, "1");
                        timer.cancel();
                    }
                };
                timer.schedule(task, 300);
            }
        });

    }

    @Override
    public void initOther() {
        mRecycleFragment.setAdapter(poorAdapter);
    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void showFivePoorPersons(List<FiveBean.DataBean.FivePoorPerson> persons) {
        // Every delivery, even an empty one, switches the loading layout to Success and closes the
        // load-more footer.
        mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
        poorList.addAll(persons);
        poorAdapter.notifyDataSetChanged();
        mRecycleFragment.loadMoreComplete();
    }
}
