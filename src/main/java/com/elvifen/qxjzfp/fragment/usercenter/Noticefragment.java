/*
 * Shows the notices for one status in a paged, pull-to-refresh list. NoticePresenter loads them
 * and answers through NoticeView: showNotices appends a page to noticeList, and the show* state
 * methods switch the LoadingLayout between Empty, Error, Success and No_Network. Refresh, resume
 * and the reload button each request page 1, while load-more moves the page counter forward one
 * step at a time.
 */
package com.elvifen.qxjzfp.fragment.usercenter;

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
import com.elvifen.qxjzfp.adapter.notice.NoticeAdapter;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.presenter.NoticePresenter;
import com.elvifen.qxjzfp.presenter.NoticeView;
import com.elvifen.qxjzfp.javabean.NoticeListBean;
import com.elvifen.qxjzfp.supportpoor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表
 */

public class Noticefragment extends BaseFrgment implements NoticeView{


    @Bind(R.id.recycle_layout)
    XRecyclerView mRecycleLayout;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;


    private NoticeAdapter noticeAdapter;
    /**
     * Created with the fragment and shared with NoticeAdapter, so appending or clearing here plus
     * notifyDataSetChanged is how the rows change.
     */
    private List<NoticeListBean.DataBean.NoticeBean> noticeList = new ArrayList<>();
    private NoticePresenter noticePresenter;
    private String status;
    private ProgressDialog progressDialog;
    /**
     * Last page requested: onLoadMore increments it, and refresh and onResume set it back to 1.
     */
    private int page=1;
    public static Noticefragment newInstance(String status) {

        Noticefragment noticefragment = new Noticefragment();
        Bundle b = new Bundle();
        b.putString("status",status);
        noticefragment.setArguments(b);
        return noticefragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean isMain) {
        return inflater.inflate(R.layout.layout_onlyrecycleview,container,false);
    }

    @Override
    public void initData() {

        // Only the reload path shows this dialog; hideLoading and showNotices both dismiss it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("加载中，请稍后...");
        // Bundle.get returns Object, hence the cast; a non-String value under "status" would throw
        // ClassCastException.
        status = (String) getArguments().get("status");

        noticePresenter = new NoticePresenter(getContext(),this);

        noticeAdapter = new NoticeAdapter(getContext(),R.layout.item_noticeview,noticeList);
    }

    @Override
    public void initView() {


        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleLayout.setLayoutManager(mLayoutManager);
        //设置刷新和加载更多的样式
        mRecycleLayout.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecycleLayout.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);

        mRecycleLayout.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                noticeList.clear();
                noticeAdapter.notifyDataSetChanged();
                //从第一页开始
                noticePresenter.loadNotices(status,1);
                // The page 1 request and the reset happen in the same call, so the next load-more
                // asks for page 2.
                page=1;
                mRecycleLayout.refreshComplete();
            }

            @Override
            public void onLoadMore() {

                // Waits 300 ms, then asks for the next page; with page 1 shown, page becomes 2 and
                // loadNotices(status, 2) runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        noticePresenter.loadNotices(status,page);
                    }
                },300);

            }
        });


        mRecycleLayout.setAdapter(noticeAdapter);

    }

    @Override
    public void initOther() {

        mLayoutLoadinglayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // With no network the reload only shows a toast; otherwise it shows the progress
                // dialog and asks for page 1 again.
                if(NetworkUtils.isAvailableByPing()){
                    progressDialog.show();
                    noticePresenter.loadNotices(status,1);
                }else{
                    ToastUtils.showShortToast("无网络连接");
                }
            }
        });
    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        //页面可见时重新加载第一页
        noticeList.clear();
        noticeAdapter.notifyDataSetChanged();
        noticePresenter.loadNotices(status,1);
        page=1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

        progressDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {

    }

    //显示各种状态的公告
    @Override
    public void showNotices(List<NoticeListBean.DataBean.NoticeBean> noticeBeen) {

        noticeList.addAll(noticeBeen);

        noticeAdapter.notifyDataSetChanged();
        // Ends the load-more footer now that the page has arrived.
        mRecycleLayout.loadMoreComplete();

        // Closes the dialog opened by a reload once the notices have arrived.
        progressDialog.dismiss();
    }

    @Override
    public void showEmpty() {
        mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void showError() {

        mLayoutLoadinglayout.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showContent() {
        mLayoutLoadinglayout.setStatus(LoadingLayout.Success);

    }

    @Override
    public void showNetworkError() {

        mLayoutLoadinglayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
