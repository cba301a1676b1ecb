/*
 * Shows a paged list of relocation households that can be searched by householder name. initData
 * builds the presenter, the adapter and houseList, and initOther asks for page 1 with an empty
 * keyword. Batches given to showHouses are appended to houseList. Pull-to-refresh, load-more and
 * search all share the page and keyword fields and all change houseList, so the list always
 * mirrors the latest request sequence. A tapped row opens PoorMoveDetailsActivity with that
 * household's code.
 */
package com.elvifen.qxjzfp.supportpoor.project_move;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.EmptyUtils;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.qxjzfp.adapter.PoorMoveAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.PoorMoveEntity;
import com.elvifen.qxjzfp.presenter.HouseListView;
import com.elvifen.qxjzfp.presenter.MoveListPresenter;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.view.CustomSearchView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description: 扶贫移民页面
 */

public class PoorMoveProjectActivity extends BaseActivity implements HouseListView {
    @Bind(R.id.villagepro_recy)
    XRecyclerView mVillageXrecycleView;
    @Bind(R.id.customSearchView)
    CustomSearchView mCustomSearchView;
    private MoveListPresenter presenter;
    private PoorMoveAdapter adapter;
    /**
     * The same list object is handed to the adapter; refresh, search and load-more change it and
     * then call notifyDataSetChanged to redraw.
     */
    private List<PoorMoveEntity.DataBean.HouseBean> houseList = new ArrayList<>();
    private ProgressDialog progressDialog;
    /**
     * Next page to request: 1 after a refresh or search, raised by one on each load-more.
     */
    private int page = 1;
    /**
     * Current search term, resent with every load-more so later pages stay filtered; an empty
     * string means no filter.
     */
    private String keyword = "";
    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_village_project);
    }

    private String projectId;
    @Override
    public void initData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中，请稍...");
        projectId = getIntent().getStringExtra("project_id");
        presenter = new MoveListPresenter(this,this);
        adapter = new PoorMoveAdapter(this,R.layout.item_poormove,houseList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mVillageXrecycleView.setLayoutManager(layoutManager);
        mVillageXrecycleView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mVillageXrecycleView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mVillageXrecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                page = 1;
                keyword = "";
                houseList.clear();
                adapter.notifyDataSetChanged();
                presenter.loadMoveList(1,"");
                mVillageXrecycleView.refreshComplete();
            }
            @Override
            public void onLoadMore() {
                // The page number rises before the request is sent; after the first load it goes
                // from 1 to 2 and the task calls loadMoveList(2, keyword).
                page++;
                // A one-shot Timer runs the request after 300 ms on the Timer's own thread, then
                // cancels itself so that thread ends.
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        presenter.loadMoveList(page,keyword);
                        timer.cancel();
                    }
                };
                timer.schedule(task, 300);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intentMoveDetail  = new Intent(PoorMoveProjectActivity.this,PoorMoveDetailsActivity.class);
                // The click position is shifted down by one before indexing houseList, so position
                // 1 opens houseList element 0.
                intentMoveDetail.putExtra("id",houseList.get(position-1).getCode());
                startActivity(intentMoveDetail);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        TitleBarWithUpdate addProjectTitleBar = new TitleBarWithUpdate(PoorMoveProjectActivity.this);
        addProjectTitleBar.setTitle("扶贫搬迁列表").setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoorMoveProjectActivity.this.finish();
            }
        });
    }

    @Override
    public void initOther() {
        // First request: page 1 with no keyword; the adapter is attached to the list view right
        // after.
        presenter.loadMoveList(1,"");
        mVillageXrecycleView.setAdapter(adapter);
    }

    @Override
    public void onMyClick(View v) {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder; they stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void showHouses(List<PoorMoveEntity.DataBean.HouseBean> houses) {
        // Ends the load-more spinner that onLoadMore started.
        mVillageXrecycleView.loadMoreComplete();
        // Batches are appended, so pages pile up; refresh and search clear houseList before they
        // ask for page 1.
        houseList.addAll(houses);
        adapter.notifyDataSetChanged();
        //实现搜索
        mCustomSearchView.setHinttext("请输入户主名进行查询");
        // Each call to showHouses sets a new listener, replacing the one before.
        mCustomSearchView.setOnQueryTextListener(new CustomSearchView.OnQueryTextListener() {
            @Override
            public void onQueryTextSubmit(String s) {
                // Submitting stores the trimmed text as keyword, so later load-more pages keep the
                // same filter.
                page = 1;
                keyword = s.trim();
                houseList.clear();
                presenter.loadMoveList(1,s.trim());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onQueryTextChange(String s) {
                // Only an emptied box reloads: typing "Li" does nothing until submitted, while
                // deleting back to "" or "  " resets to unfiltered page 1.
                if(EmptyUtils.isEmpty(s.trim())){
                    page = 1;
                    keyword = "";
                    houseList.clear();
                    presenter.loadMoveList(1,s.trim());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
