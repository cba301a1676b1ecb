/*
 * Lists households for a village code page by page, with pull-to-refresh, load-more and a button
 * that opens the search screen. Loading is delegated to PoorListPresenter, which reports back
 * through the HouseView methods. showPrimaryHouses appends a page to houses and ends the load-more
 * spinner, while showSecondaryHouses replaces the whole list. initData creates the presenter and
 * the adapter. initView configures the list and its loading listener, and initOther requests page
 * 1 and attaches the adapter, so both depend on initData having run first.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.qxjzfp.adapter2.HouseAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.poormanage.PoorPerson;
import com.elvifen.qxjzfp.presenter.HouseView;
import com.elvifen.qxjzfp.presenter.PoorListPresenter;

import java.util.ArrayList;
import java.util.List;

public class PoorListActivity extends BaseActivity implements HouseView {


    @Bind(R.id.searchview_btn)
    LinearLayout mSearchviewBtn;
    @Bind(R.id.recycleview)
    XRecyclerView mRecycleview;

    /**
     * Last page requested. Refresh resets it to 1, and each load-more increments it just before
     * its request.
     */
    private int page = 1;
    private String villageCode = "";
    private List<PoorPerson.DataBean.HousesBean> houses = new ArrayList<PoorPerson.DataBean.HousesBean>();
    private HouseAdapter adapter;
    private PoorListPresenter presenter;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_poor_list);
    }

    @Override
    public void initData() {
        // The activity itself is the click listener; onMyClick below switches on the
        // searchview_btn id.
        mSearchviewBtn.setOnClickListener(this);
        presenter = new PoorListPresenter(PoorListActivity.this, PoorListActivity.this);
        adapter = new HouseAdapter(PoorListActivity.this, R.layout.poorobject_item, houses);
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(linearLayoutManager);
        mRecycleview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecycleview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecycleview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The rows are emptied and page is reset before page 1 is requested, so the
                // refreshed page is not appended after stale rows.
                houses.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.loadPoorList(villageCode, 1);
                // The refresh indicator is ended as soon as the request is issued, not when its
                // result arrives.
                mRecycleview.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // After a 300 ms delay, page advances and that page is requested. For example, the
                // first load-more moves page from 1 to 2 and asks for page 2; showPrimaryHouses
                // then appends its rows and calls loadMoreComplete.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = page + 1;
                        presenter.loadPoorList(villageCode, page);
                    }
                }, 300);
            }
        });
    }

    @Override
    public void initListener() {
        TitleBarWithUpdate mTitleBarWithUpdate = new TitleBarWithUpdate(PoorListActivity.this);
        mTitleBarWithUpdate.setTitle("贫困户列表").setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoorListActivity.this.finish();
            }
        });
    }

    @Override
    public void initOther() {
        // The first page is requested before the adapter is attached. Results still reach the list
        // because both callbacks write into houses, the list the adapter was built over.
        presenter.loadPoorList(villageCode, 1);
        mRecycleview.setAdapter(adapter);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.searchview_btn:
                Intent it = new Intent(PoorListActivity.this, SearchViewActivity.class);
                // Passes the type tag and the current village code on to the search screen.
                it.putExtra("typetag", "4");
                it.putExtra("villagecode", villageCode);
                startActivity(it);
                break;
        }
    }

    @Override
    public void showPrimaryHouses(List<PoorPerson.DataBean.HousesBean> houses) {
        // Appends rather than replaces, which suits page 2 onward; onRefresh clears the list first
        // so that page 1 starts from empty.
        this.houses.addAll(houses);
        adapter.notifyDataSetChanged();
        mRecycleview.loadMoreComplete();
    }

    @Override
    public void showSecondaryHouses(List<PoorPerson.DataBean.HousesBean> houses) {
        // Replaces every row with the given list instead of appending a page.
        this.houses.clear();
        this.houses.addAll(houses);
        adapter.notifyDataSetChanged();
    }
}
