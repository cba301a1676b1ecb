/*
 * Shows a paged, searchable list of sub-projects for the project id passed in the launching
 * intent, and opens a detail screen when a row is tapped. initData builds the adapter over
 * projectList and wires pull-to-refresh and load-more, and initOther sends the first page-1
 * request and attaches the adapter. The presenter answers through showVillageProjects, which
 * appends each batch to projectList. page and searchQuery are the shared paging state: refresh and
 * search reset them, and load-more advances page and reuses the stored query.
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
 * @desc: 子项目查询
 */

public class IndustryProjectActivity extends BaseActivity implements VillageProjectListView {

    @Bind(R.id.villagepro_recy)
    XRecyclerView mVillageXrecycleView;

    private VillageProjectAdapter projectAdapter;
    /**
     * Mutated in place and never replaced; every refresh or search clears it first because results
     * are only ever appended.
     */
    private List<VillageProjectBean.DataBean.VillageProject> projectList = new ArrayList<>();
    private ProgressDialog progressDialog;
    private VillageProjectPresenter projectPresenter;
    private String projectId;
    @Bind(R.id.mytitle)
    TextView mytitle;
    @Bind(R.id.customSearchView)
    CustomSearchView mCustomSearchView;

    /**
     * Page and filter of the most recent request, reused by load-more: after a search sets page to
     * 1, two load-mores ask for pages 2 and 3 with the same query.
     */
    private int page=1;
    private String searchQuery="";


    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_village_project);
    }

    @Override
    public void initData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中，请稍...");
        // getStringExtra gives null when the launching intent has no project_id extra; the value
        // is passed unchanged to every request.
        projectId = getIntent().getStringExtra("project_id");
        projectPresenter = new VillageProjectPresenter(this, this);

        projectAdapter = new VillageProjectAdapter(IndustryProjectActivity.this, R.layout.item_villageprojectlist, projectList);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mVillageXrecycleView.setLayoutManager(manager);

        //设置刷新样式
        mVillageXrecycleView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mVillageXrecycleView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);

        mVillageXrecycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets to the unfiltered first page; clearing and notifying first empties the
                // list so the page-1 results are not appended after the old rows.
                projectList.clear();
                projectAdapter.notifyDataSetChanged();
                page=1;
                searchQuery="";
                projectPresenter.loadVillageProjects(projectId, 1, "");
                // The refresh spinner is closed right after the request is issued, not when
                // results arrive.
                mVillageXrecycleView.refreshComplete();
            }

            @Override
            public void onLoadMore() {

                // page is advanced before the delayed request, so the task reads the new value,
                // e.g. 1 becomes 2.
                page+=1;
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        projectPresenter.loadVillageProjects(projectId,page,searchQuery);
                        // Each load-more creates its own Timer; cancelling it inside the task ends
                        // that timer's thread after its single run 300 ms later.
                        timer.cancel();

                    }
                };
                timer.schedule(task,300);
            }
        });

        projectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Intent intent = new Intent(IndustryProjectActivity.this, ProjectDetailsActivity.class);
                // The clicked position is reduced by one before indexing projectList, so position
                // 1 opens the first project; its id is sent as the 'id' extra.
                intent.putExtra("id", projectList.get(position - 1).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }


    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        TitleBarWithUpdate titleBarWithUpdate = new TitleBarWithUpdate(this);
        titleBarWithUpdate.setTitle("子项目列表").setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initOther() {
        // First load asks for page 1 of projectId with no filter, matching the initial values of
        // page and searchQuery.
        projectPresenter.loadVillageProjects(projectId, 1, "");

        mVillageXrecycleView.setAdapter(projectAdapter);
    }

    @Override
    public void onMyClick(View v) {

    }


    @Override
    public void showVillageProjects(List<VillageProjectBean.DataBean.VillageProject> projects) {
        // Ends the load-more spinner and appends the batch, so an empty batch leaves the list
        // unchanged.
        mVillageXrecycleView.loadMoreComplete();
        projectList.addAll(projects);
        projectAdapter.notifyDataSetChanged();


        mCustomSearchView.setHinttext("请输入项目名进行查询");
        mCustomSearchView.setOnQueryTextListener(new CustomSearchView.OnQueryTextListener() {
            @Override
            public void onQueryTextSubmit(String query) {
                // Submitting restarts paging at 1 and stores the trimmed query, so later load-more
                // requests keep the same filter.
                projectList.clear();
                page=1;
                searchQuery=query.trim();
                projectPresenter.loadVillageProjects(projectId, 1, query.trim());
                projectAdapter.notifyDataSetChanged();
            }

            @Override
            public void onQueryTextChange(String newText) {
                // Typing triggers a request only when the box becomes blank after trimming, and
                // then the unfiltered first page is reloaded; other edits wait for submit.
                if (EmptyUtils.isEmpty(newText.trim())) {
                    projectList.clear();
                    page=1;
                    searchQuery="";
                    projectPresenter.loadVillageProjects(projectId, 1, newText.trim());
                    projectAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    /**
     * This and the following view callbacks do nothing, so loading, empty, error and retry states
     * have no display here.
     */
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
        // Binds the annotated view fields after the superclass creation has run.
        ButterKnife.bind(this);
    }
}
