/*
 * Lists towns in an XRecyclerView with pull-to-refresh and load-more, and opens a search screen.
 * TownListPresenter is asked for a page number and answers through the TownListView callbacks.
 * Both showTowns and refreshTowns replace the contents of the shared townList that the adapter
 * reads, then notify the adapter. page holds the last requested page number and is the only paging
 * state.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.blankj.utilcode.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.qxjzfp.adapter.town2.TownAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.presenter.TownListPresenter;
import com.elvifen.qxjzfp.presenter.TownListView;
import com.elvifen.qxjzfp.javabean.TownListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 乡镇列表界面
 */
public class TownListActivity extends BaseActivity implements TownListView {

    @Bind(R.id.recycle_acitity)
    XRecyclerView townlistRecycle;
    @Bind(R.id.searchview_btn)
    LinearLayout mSearchviewBtn;
    private TownAdapter adapter;
    /**
     * Shared with the adapter by reference. It is cleared and refilled in place and never
     * reassigned, so the adapter keeps reading the same list object.
     */
    private List<TownListBean.DataBean.TownBean> townList = new ArrayList<>();
    /**
     * Starts at 1. A refresh resets it to 1 and each load-more adds 1, so after two load-mores it
     * is 3.
     */
    private int page = 1;
    private TownListPresenter presenter;

    @Override
    public void setupWindow() {
        setContentView(R.layout.title_search_recycleview);
    }

    @Override
    public void initData() {
        mSearchviewBtn.setOnClickListener(this);
        presenter = new TownListPresenter(this, this);
        adapter = new TownAdapter(this, R.layout.item_townlist, townList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        townlistRecycle.setLayoutManager(manager);
        townlistRecycle.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        townlistRecycle.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        townlistRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The old rows are cleared before the request is sent. refreshComplete is called
                // right away, without waiting for the answer.
                townList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.loadTownList(page);
                townlistRecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Waits 300 ms on the main thread before raising page and asking for the next one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = page + 1;
                        presenter.loadTownList(page);
                    }
                }, 300);
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        new TitleBarWithUpdate(this).setTitle("乡镇列表").setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TownListActivity.this.finish();
            }
        });
    }

    @Override
    public void initOther() {
        // Asks for page 1 before the adapter is attached. The answer fills townList either way,
        // and the adapter reads it once attached.
        presenter.loadTownList(page);
        townlistRecycle.setAdapter(adapter);
    }


    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.searchview_btn:
                Intent intent = new Intent(this, SearchViewActivity.class);
                // The search screen receives typetag "2".
                intent.putExtra("typetag", "2");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void showTowns(List<TownListBean.DataBean.TownBean> townlist) {
        // The page goes out as page_size, so every answer holds all the towns: it replaces what is
        // there rather than being appended to it.
        townList.clear();
        townList.addAll(townlist);
        adapter.notifyDataSetChanged();
        // Ends the load-more state that onLoadMore started.
        townlistRecycle.loadMoreComplete();
    }

    @Override
    public void refreshTowns(List<TownListBean.DataBean.TownBean> townlist) {
        // Replaces the list like showTowns but does not call loadMoreComplete.
        townList.clear();
        townList.addAll(townlist);
        adapter.notifyDataSetChanged();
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

    }

    @Override
    public void showRetry() {

    }


}
