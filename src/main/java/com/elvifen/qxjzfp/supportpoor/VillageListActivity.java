/*
 * Shows a paged village/community list in an XRecyclerView. Page 1 is requested in initOther, and
 * later pages come from the pull-to-refresh and load-more callbacks. Every request goes through
 * VillageListLoader, which calls back into this view. One list instance is shared with the
 * adapter: showVillages appends a page to it, and refreshVillages replaces its contents. The
 * search button opens the shared search screen tagged with type "3".
 */
package com.elvifen.qxjzfp.supportpoor;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.qxjzfp.adapter2.VillageListAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.poormanage.VillageListbean;
import com.elvifen.qxjzfp.presenter.VillageListLoader;
import com.elvifen.qxjzfp.presenter.VillageListView;

import java.util.ArrayList;
import java.util.List;

public class VillageListActivity extends BaseActivity implements VillageListView {

    private VillageListLoader presenter;
    private VillageListAdapter adapter;
    @Bind(R.id.recycle_acitity)
    XRecyclerView volleylistRecycle;
    private LinearLayoutManager layoutManager;

    /**
     * The adapter is built on this same list object, so the list is only cleared or added to,
     * never replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<VillageListbean.Village.VillagesBean> villageList = new ArrayList<>();


    @Bind(R.id.searchview_btn)
    LinearLayout mSearchviewBtn;
    /**
     * One-based page counter; refresh resets it to 1 and each load-more adds 1 before fetching.
     */
    private int page=1;

    @Override
    public void setupWindow() {
        setContentView(R.layout.title_search_recycleview);
    }

    @Override
    public void initData() {
        mSearchviewBtn.setOnClickListener(this);
        presenter = new VillageListLoader(this, this);
        adapter = new VillageListAdapter(this, R.layout.item_villagelist, villageList);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        volleylistRecycle.setLayoutManager(layoutManager);

        // 22: 刷新与加载更多使用的进度样式编号
        volleylistRecycle.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        volleylistRecycle.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        volleylistRecycle.setFadingEdgeLength(5);

        volleylistRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            //下拉刷新
            @Override
            public void onRefresh() {
                // Clearing and notifying before the fetch empties the screen at once, so page-1
                // results are not appended to stale rows.
                villageList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.fetchVillageList(page, "");
                // The refresh indicator is stopped right after the request is issued, not when its
                // data arrives.
                volleylistRecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Waits 300 ms on the main thread before moving to the next page. A second
                // load-more in that time would add another page, e.g. page 2 becoming page 4 after
                // two triggers.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page += 1;
                        presenter.fetchVillageList(page, "");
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
        new TitleBarWithUpdate(this)
                .setTitle("村/社区列表")
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void initOther() {
        // The first fetch uses page 1 from the field's initial value; the adapter is attached
        // right after, on the same shared list.
        presenter.fetchVillageList(page, "");
        volleylistRecycle.setAdapter(adapter);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()){
            case R.id.searchview_btn:
                Intent intent = new Intent(VillageListActivity.this, SearchViewActivity.class);
                // Type tag "3" is the value this screen passes to SearchViewActivity.
                intent.putExtra("typetag", "3");
                startActivity(intent);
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

    }

    @Override
    public void showVillages(List<VillageListbean.Village.VillagesBean> data) {
        // Appends a page, so load-more results stack after the earlier pages; loadMoreComplete
        // then stops the footer spinner.
        villageList.addAll(data);
        adapter.notifyDataSetChanged();
        volleylistRecycle.loadMoreComplete();
    }

    @Override
    public void refreshVillages(List<VillageListbean.Village.VillagesBean> data) {
        // Replaces the whole contents in place rather than assigning a new list, keeping the
        // adapter's reference valid.
        villageList.clear();
        villageList.addAll(data);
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
