/*
 * Shows a paged news list for a code and a parent id passed in as arguments, with pull-to-refresh,
 * delayed load-more and a retry screen. newInstance stores the two values, initData reads them
 * back and builds the presenter, dialog, list and adapter, and initOther requests the first page.
 * The presenter answers through NewsView: showNews appends a page and caches it, and the status
 * callbacks switch the LoadingLayout. Refresh resets the shared page counter to 1, and load-more
 * raises it before each request.
 */
package com.elvifen.qxjzfp.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter.news.NewsAdapter;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.cache.NewsCache;
import com.elvifen.qxjzfp.presenter.NewsPresenter;
import com.elvifen.qxjzfp.presenter.NewsView;
import com.elvifen.qxjzfp.javabean.NewsBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.utils.JsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态新闻
 */

public class Trends_newsFragment extends BaseFrgment implements NewsView {
    @Bind(R.id.recycle_layout)
    XRecyclerView mDynamiacRecycle; //新闻列表
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    private NewsPresenter newsPresenter; //presenter
    private ProgressDialog progressDialog; //进度条
    private List<NewsBean.DataBean.NewBean> news; //新闻列表
    private NewsAdapter newsAdapter; //新闻adapter
    /**
     * The page last requested. It starts at 1, goes back to 1 on refresh and rises by one on each
     * load-more.
     */
    private int page = 1; //默认页数

    private String code;

    private String parentId;

    /**
     * The keys "code" and "pid" must match the ones read in initData.
     */
    public static Trends_newsFragment newInstance(String code, String pid) {
        Trends_newsFragment fragment = new Trends_newsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("pid", pid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View inflate = inflater.inflate(R.layout.layout_onlyrecycleview, container, false);
        return inflate;
    }

    @Override
    public void initData() {
        newsPresenter = new NewsPresenter(getContext(), this);
        // getArguments() is null when no arguments were set, so this throws unless the fragment
        // was created through newInstance.
        code = (String) getArguments().get("code");
        parentId = getArguments().getString("pid");
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("加载中请稍后...");
        news = new ArrayList<>();
        newsAdapter = new NewsAdapter(getActivity(), R.layout.item_news_list, news);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mDynamiacRecycle.setLayoutManager(manager);
        //设置动画效果
        mDynamiacRecycle.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mDynamiacRecycle.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mDynamiacRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Clears the list before asking for page 1, because showNews only appends.
                // refreshComplete is called at once, not when the news arrives.
                news.clear();
                newsAdapter.notifyDataSetChanged();
                page = 1;
                newsPresenter.loadNews(code, 1, page, parentId);
                mDynamiacRecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Waits 300 ms on a Handler for this thread, then raises page and requests it. Two
                // load-more calls within that time would each raise page once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = page + 1;
                        newsPresenter.loadNews(code, 1, page, parentId);
                    }
                }, 300);
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void initOther() {
        // Requests the current page before attaching the adapter. The adapter reads the same news
        // list, so later appends still show after a notify.
        newsPresenter.loadNews(code, 1, page, parentId);
        mDynamiacRecycle.setAdapter(newsAdapter);

        //添加错误布局点击事件
        mLayoutLoadinglayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // Checks reachability by ping first; with no network it only shows a toast. When
                // the network is up it requests page 1 without changing page or clearing the list.
                if (NetworkUtils.isAvailableByPing()) {
                    progressDialog.show();
                    newsPresenter.loadNews(code, 1, 1, parentId);
                } else {
                    ToastUtils.showShortToast("无网络连接");
                }
            }
        });
    }

    @Override
    public void onMyClick(View view) {

    }

    @Override
    public void showNews(List<NewsBean.DataBean.NewBean> news) {
        // Saves only the page just received, as JSON, not the whole accumulated list.
        NewsCache.saveNews(JsonHelper.getInstance().toJson(news), getContext());
        this.news.addAll(news);
        newsAdapter.notifyDataSetChanged();
        // Ends any load-more spinner and closes the dialog opened by a reload. dismiss is also
        // reached when no dialog is showing.
        mDynamiacRecycle.loadMoreComplete();
        progressDialog.dismiss();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showEmpty() {
        // Each status callback maps to one LoadingLayout state, and showContent switches back to
        // the list.
        mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void showError() {
        mLayoutLoadinglayout.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showNetworkError() {
        mLayoutLoadinglayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showContent() {
        mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
    }

    @Override
    public void showRetry() {

    }

    /**
     * 销毁视图
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
