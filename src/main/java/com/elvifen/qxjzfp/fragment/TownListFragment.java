/*
 * Shows the town list in an XRecyclerView and opens the search screen from a button. initData sets
 * up the presenter, the adapter and the pull-to-refresh listener, then initOther asks the
 * presenter for towns and attaches the adapter. The presenter answers through the TownListView
 * callbacks, and of these only showTowns and showMessage do anything. showTowns appends towns to
 * the shared towns list in Chinese-collated name order, and the adapter draws from that same list,
 * so each change goes through the list and is followed by a notify.
 */
package com.elvifen.qxjzfp.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.qxjzfp.adapter.town2.TownAdapter;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.presenter.TownListPresenter;
import com.elvifen.qxjzfp.presenter.TownListView;
import com.elvifen.qxjzfp.javabean.TownListBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.SearchViewActivity;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 乡镇列表
 */

public class TownListFragment extends BaseFrgment implements TownListView {

    @Bind(R.id.fragment_townlist)
    XRecyclerView xRecyclerView; //乡镇和村列表view
    private TownListPresenter townPresenter; //presenter
    private TownAdapter townAdapter; //乡镇adapter
    /**
     * Shared with townAdapter, which was built on this list. It is filled only by showTowns and
     * emptied only on refresh.
     */
    private List<TownListBean.DataBean.TownBean> towns = new ArrayList<>(); //乡镇列表
    @Bind(R.id.searchview_btn)
    LinearLayout mSearchviewBtn;
    private int page = 1;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View inflate = inflater.inflate(R.layout.searchview_recycle, container, false);
        return inflate;
    }

    @Override
    public void initData() {
        mSearchviewBtn.setOnClickListener(this);
        townPresenter = new TownListPresenter(getContext(), this);
        townAdapter = new TownAdapter(getContext(), R.layout.item_townlist, towns);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Empties the list and notifies before reloading, because showTowns only appends
                // and would otherwise add the towns a second time. refreshComplete ends the
                // spinner right after the request, not when the towns arrive.
                towns.clear();
                townAdapter.notifyDataSetChanged();
                page=1;
                townPresenter.loadTownList(99);
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                xRecyclerView.loadMoreComplete();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initOther() {
        // Uses townPresenter and townAdapter, so initData must already have run.
        townPresenter.loadTownList(99);
        xRecyclerView.setAdapter(townAdapter);


    }

    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.searchview_btn:
                Intent intent = new Intent(getContext(), SearchViewActivity.class);
                // typetag "2" is the value this screen passes to SearchViewActivity.
                intent.putExtra("typetag", "2");
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void showTowns(List<TownListBean.DataBean.TownBean> towns) {
        //对中文进行排序
        String[] st =new String[towns.size()];
        for (int i=0;i<towns.size();i++){
            st[i] = towns.get(i).getName();
        }
        // The Collator for Locale.CHINA compares names by that locale's rules instead of by char
        // values. The parameter towns shadows the field, hence this.towns below.
        Arrays.sort(st, Collator.getInstance(Locale.CHINA));
        for (int j=0;j<st.length;j++){
            // Each sorted name is matched back with ==, which compares the String reference copied
            // into st, so a bean matches when its getName() returns that same object. For n towns
            // this makes n*n checks, so 30 towns give 900, and there is one notify for each town
            // added.
            for (int i=0;i<towns.size();i++){
                if(st[j]==towns.get(i).getName()){
                    this.towns.add(towns.get(i));
                    townAdapter.notifyDataSetChanged();
                }
            }
        }
        // Also ends any load-more spinner once the towns are shown.
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void refreshTowns(List<TownListBean.DataBean.TownBean> towns) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated ViewBinder.unbind.
        ButterKnife.unbind(this);
    }


}
