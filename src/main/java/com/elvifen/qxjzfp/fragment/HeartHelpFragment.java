/*
 * Pages through help entries of one type, given by the "type" argument that newInstance stores.
 * initData creates the adapter, asks HeartHelpLoader for page 1 and sets up the list; results come
 * back through onHeartHelpLoaded, which either appends them to dataList or shows the empty state.
 * Refresh goes back to page 1 with a cleared list, load-more asks for the next page, and tapping a
 * row opens HeartContentActivity with that entry's id. Views are bound in onCreateView and
 * released in onDestroyView.
 */
package com.elvifen.qxjzfp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter.HeartHelpAdapter;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.javabean.HeartHelpBean;
import com.elvifen.qxjzfp.presenter.HeartHelpLoader;
import com.elvifen.qxjzfp.supportpoor.HeartContentActivity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HeartHelpFragment extends BaseFrgment implements HeartHelpLoader.HeartHelpCallback {

    @Bind(R.id.recycle_layout)
    XRecyclerView mRecycleLayout;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    private HeartHelpAdapter adapter;
    private List<HeartHelpBean.DataBean.HeartBean> dataList = new ArrayList<>();
    private HeartHelpLoader presenter;
    private String type;
    /**
     * Last page number requested. It starts at 1 to match the first request made in initData.
     */
    private int page = 1;

    /**
     * Creating the fragment this way puts "type" in its arguments, which initData reads.
     */
    public static HeartHelpFragment newInstance(String type) {
        HeartHelpFragment heartHelpFragment = new HeartHelpFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        heartHelpFragment.setArguments(bundle);
        return heartHelpFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean LoadMode) {
        View view = inflater.inflate(R.layout.layout_onlyrecycleview, container, false);
        return view;
    }

    @Override
    public void initData() {
        // The adapter exists before the first request, so onHeartHelpLoaded has one to notify even
        // if the loader answers during the call.
        adapter = new HeartHelpAdapter(getContext(), R.layout.item_hearthelp, dataList);
        type = getArguments().getString("type");
        presenter = new HeartHelpLoader(HeartHelpFragment.this, getContext());
        presenter.loadHeartHelp(type,1);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleLayout.setLayoutManager(manager);
        mRecycleLayout.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page is reset and the list cleared and redrawn before page 1 is requested;
                // otherwise the fresh first page would be appended after the old rows.
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                presenter.loadHeartHelp(type,page);
                mRecycleLayout.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the result is known, so the next load-more asks
                // for the page after this one even if this one came back empty.
                page++;
                presenter.loadHeartHelp(type,page);
                mRecycleLayout.loadMoreComplete();
            }
        });
        mRecycleLayout.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getContext(), HeartContentActivity.class);
                // The row's position is reduced by one before indexing, so position 1 opens the
                // entry at dataList index 0.
                intent.putExtra("id", dataList.get(position - 1).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Attaches the @Bind fields to the view the base class returns; the matching unbind is in
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onHeartHelpLoaded(List<HeartHelpBean.DataBean.HeartBean> data, boolean isLoad) {
        // True puts the loading layout into its empty state and ignores data; false shows content
        // and adds the entries.
        if (isLoad == true) {
            mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
        } else {
            mLayoutLoadinglayout.setStatus(LoadingLayout.Success);//请求完成后加载成功
            // Entries are appended, so pages pile up in the order their results arrive until a
            // refresh clears them.
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

}
