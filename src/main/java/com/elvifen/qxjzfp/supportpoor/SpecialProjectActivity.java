/*
 * Lists projects of one type in a vertical list and opens a project's detail screen on tap.
 * ProjectListLoader is asked for the type from the intent, and its showProjects callback appends
 * to projectList, which projectAdapter shows once initOther installs it. Pull-to-refresh empties
 * the list and requests the same type again. Tapping a row passes that project's id to
 * VillageProjectActivity.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.qxjzfp.adapter.project.ProjectSummaryAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.presenter.ProjectListLoader;
import com.elvifen.qxjzfp.presenter.ProjectListView;
import com.elvifen.qxjzfp.javabean.Project_Supervision.ProjectBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SpecialProjectActivity extends BaseActivity implements ProjectListView {

    @Bind(R.id.project_recy)
    XRecyclerView projectRecy;
    private ProjectSummaryAdapter projectAdapter;
    private ArrayList<ProjectBean.DataBean.ProjectDataBean> projectList;
    private ProjectListLoader projectPresenter;
    private ProgressDialog progressDialog;
    private int page=1;
    /**
     * Project type sent with every load; it is "1" when the intent has no type extra.
     */
    private String type;
    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_specialproject);
    }

    @Override
    public void initData() {
        type = getIntent().hasExtra("type") ? getIntent().getStringExtra("type") : "1";
        projectPresenter = new ProjectListLoader(this, this);
        // The first load is requested here, and its results are appended by showProjects.
        projectPresenter.loadProjects(type);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中，请稍后...");
        projectList=new ArrayList<>();
        projectAdapter=new ProjectSummaryAdapter(this,R.layout.item_projectall,projectList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        projectRecy.setLayoutManager(layoutManager);
        // Load-more is off, so only the first load and pull-to-refresh fetch data.
        projectRecy.setLoadingMoreEnabled(false);
        projectRecy.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        projectRecy.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        projectRecy.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing first matters because showProjects only appends; otherwise the
                // refreshed results would follow the old ones. refreshComplete runs right after
                // the request is sent, not when the results arrive.
                projectList.clear();
                projectAdapter.notifyDataSetChanged();
                projectPresenter.loadProjects(type);
                projectRecy.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                page++;
                final Timer t = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        projectPresenter.loadProjects(type);
                        t.cancel();
                    }
                };
                t.schedule(task, 300);
            }
        });
        projectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped position is one past the matching index in projectList, so position 1
                // opens projectList.get(0).
                Intent intent = new Intent(SpecialProjectActivity.this, VillageProjectActivity.class);
                intent.putExtra("project_id", projectList.get(position - 1).getId());
                startActivity(intent);
            }

            // Long presses are consumed with no action.
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return true;
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        TitleBarWithUpdate barWithUpdate = new TitleBarWithUpdate(this);
        barWithUpdate.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initOther() {
        // Installs the adapter created in initData, so initData must have run first.
        projectRecy.setAdapter(projectAdapter);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()){

        }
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

    /**
     * Appends rather than replaces, so onRefresh must clear the list before reloading.
     * loadMoreComplete ends any load-more indicator.
     */
    @Override
    public void showProjects(List<ProjectBean.DataBean.ProjectDataBean> projects) {
        projectList.addAll(projects);
        projectAdapter.notifyDataSetChanged();
        projectRecy.loadMoreComplete();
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
