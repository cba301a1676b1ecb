/*
 * Shows the sub-projects of one project in a paged list that supports pull-to-refresh, load-more
 * and keyword search. initData reads "project_id" from the intent and builds the presenter and
 * adapter around projectList. initOther then asks for page 1 and attaches the adapter. initOther
 * depends on the objects that initData creates, so initData must run first. Every load goes
 * through presenter.loadVillageProjects(projectId, page, keyword), and each batch comes back in
 * showVillageProjects, which appends it to projectList. Refresh and search both reset page to 1
 * and clear the list before asking again, so earlier rows are not mixed with the new result.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.EmptyUtils;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.qxjzfp.R;
import com.elvifen.qxjzfp.adapter.project.VillageProjectAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.presenter.VillageProjectListView;
import com.elvifen.qxjzfp.presenter.VillageProjectPresenter;
import com.elvifen.qxjzfp.javabean.Project_Supervision.VillageProjectBean;
import com.elvifen.qxjzfp.view.CustomSearchView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 村的项目
 */

public class VillageProjectActivity extends BaseActivity implements VillageProjectListView{

    @Bind(R.id.villagepro_recy)
    XRecyclerView mVillageXrecycleView;
    @Bind(R.id.mytitle)
    TextView mytitle;
    @Bind(R.id.customSearchView)
    CustomSearchView mCustomSearchView;
    private VillageProjectPresenter presenter;
    /**
     * Handed to the adapter when it is built. The code changes this list and then calls
     * notifyDataSetChanged, and item clicks index into it, so its order must match the rows on
     * screen.
     */
    private List<VillageProjectBean.DataBean.VillageProject> projectList = new ArrayList<>();
    private VillageProjectAdapter adapter;
    /**
     * Comes from the "project_id" intent extra; it is null if the extra is absent, and it is sent
     * unchanged with every request.
     */
    private String projectId;
    /**
     * The page number last requested. Load-more increments it, and refresh or search resets it to
     * 1.
     */
    private int page = 1;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binding looks up views in the layout set by setupWindow, so that layout must already be
        // in place or the required-view lookup fails.
        ButterKnife.bind(this);
    }

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_village_project);
    }

    @Override
    public void initData() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中，请稍...");
        projectId = getIntent().getStringExtra("project_id");
        presenter = new VillageProjectPresenter(this,this);
        adapter = new VillageProjectAdapter(this, R.layout.item_villageprojectlist, projectList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mVillageXrecycleView.setLayoutManager(manager);
        mVillageXrecycleView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mVillageXrecycleView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mVillageXrecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page and clears the rows before asking for page 1 with no
                // keyword, so the reloaded rows replace the old ones instead of adding to them.
                page = 1;
                projectList.clear();
                adapter.notifyDataSetChanged();
                presenter.loadVillageProjects(projectId,1,"");
                // The refresh indicator stops as soon as the request is made, not when the results
                // arrive.
                mVillageXrecycleView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // page is incremented before the task is scheduled, so the delayed task reads the
                // new value. For example, after the first page has loaded, page goes from 1 to 2
                // and page 2 is requested 300 ms later.
                page++;
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // This runs on the Timer's background thread, not the UI thread. The
                        // keyword argument here is always empty.
                        presenter.loadVillageProjects(projectId,page,"");
                        // The timer runs only this one task, so it is cancelled inside the task to
                        // let its thread end.
                        timer.cancel();
                    }
                };
                timer.schedule(task, 300);
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(VillageProjectActivity.this, ProjectDetailsActivity.class);
                // positions are offset by the list's header
                intent.putExtra("id", projectList.get(position-1).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

        // The title bar's back button simply closes this screen.
        new TitleBarWithUpdate(this)
                .setTitle("子项目列表")
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public void initOther() {

        // The first page is requested before the adapter is attached. The rows appear only when
        // showVillageProjects delivers them.
        presenter.loadVillageProjects(projectId,1,"");
        mVillageXrecycleView.setAdapter(adapter);
    }

    @Override
    public void onMyClick(View view) {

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

    }

    @Override
    public void showRetry() {

    }

    /**
     * Receives each batch from the presenter. An empty batch adds no rows but still ends the
     * load-more indicator.
     */
    @Override
    public void showVillageProjects(List<VillageProjectBean.DataBean.VillageProject> projects) {

        // Stops the load-more spinner that onLoadMore started.
        mVillageXrecycleView.loadMoreComplete();
        projectList.addAll(projects);
        adapter.notifyDataSetChanged();
        // The hint and the query listener are set each time results arrive, so search is wired up
        // only after a first batch has been delivered.
        mCustomSearchView.setHinttext("请输入项目名进行查询");
//输入关键字
        mCustomSearchView.setOnQueryTextListener(new CustomSearchView.OnQueryTextListener() {
            @Override
            public void onQueryTextSubmit(String query) {
                // A submitted query restarts from page 1 and clears the rows, then asks for
                // results filtered by the trimmed query.
                page = 1;
                projectList.clear();
                presenter.loadVillageProjects(projectId, 1, query.trim());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onQueryTextChange(String newText) {
                // Only a box that is cleared or holds only spaces causes a reload. It asks for
                // page 1 with an empty keyword, which brings back the unfiltered list. Typing
                // non-empty text does nothing until the query is submitted.
                if (EmptyUtils.isEmpty(newText.trim())) {
                    page = 1;
                    projectList.clear();
                    presenter.loadVillageProjects(projectId,1,newText.trim());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
