/*
 * Lists the items of one project page by page through ProjectItemPresenter, under a header with
 * project summary fields and a search box. The presenter reports back through showProjectItems,
 * which appends to projectList, refreshes the adapter and sets the search listener.
 * Pull-to-refresh, search and load-more all call loadProjectItems using the shared page and
 * keyword fields. The recycler is configured and given an adapter only when the launching intent
 * has a non-empty "is_house" extra.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.utils.EmptyUtils;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter.project.ProjectItemListAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.presenter.ProjectItemPresenter;
import com.elvifen.qxjzfp.presenter.ProjectItemListView;
import com.elvifen.qxjzfp.presenter.VillageListView;
import com.elvifen.qxjzfp.javabean.Project_Supervision.ProjectItemBean;
import com.elvifen.qxjzfp.javabean.poormanage.VillageListbean;
import com.elvifen.qxjzfp.view.CustomSearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ProjectItemActivity extends BaseActivity implements ProjectItemListView, VillageListView {


    @Bind(R.id.dynamiac_recycle)
    XRecyclerView projectitemRecy;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    private ProgressDialog progressDialog;
    /**
     * Inflated in setupWindow with no parent and attached as the recycler's header in initData;
     * the fields below hold its child views.
     */
    private View headerView;
    private TextView nameView;
    private TextView timeView;
    private TextView moneyView;
    private TextView countView;
    private TextView describeView;
    private TextView statusView;
    private ImageView statusImage;
    private String projectId;
    /**
     * Compared with "0" to "3" in showProjectItems to choose the status text and image.
     */
    private String status;


    private List<ProjectItemBean.DataBean.ListProjectBean> projectList = new ArrayList<>();
    private ProjectItemListAdapter adapter;
    private ProjectItemPresenter presenter;
    /**
     * One-based page of the current listing: refresh and search reset it to 1, and load-more
     * advances it.
     */
    private int page = 1;
    /**
     * Current search text. Load-more reuses it so later pages stay filtered, e.g. after a search
     * for a village name, page 2 is requested with that same keyword.
     */
    private String keyword = "";
    private CustomSearchView searchView;
    /**
     * Stays null unless the "is_house" extra is non-empty; it is passed on to the adapter.
     */
    private String isHouse = null;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_title_xrecycle);
        headerView = LayoutInflater.from(this).inflate(R.layout.v_projectheadview, null);
        nameView = (TextView) headerView.findViewById(R.id.projectitem_name);
        timeView = (TextView) headerView.findViewById(R.id.projectitem_time);
        moneyView = (TextView) headerView.findViewById(R.id.projectitem_money);
        countView = (TextView) headerView.findViewById(R.id.projectitem_count);
        describeView = (TextView) headerView.findViewById(R.id.projectitem_describe);
        statusView = (TextView) headerView.findViewById(R.id.projectitem_status);
        statusImage = (ImageView) headerView.findViewById(R.id.projectitem_imgback);
        searchView = (CustomSearchView) headerView.findViewById(R.id.customSearchView);

        if (EmptyUtils.isNotEmpty(getIntent().getStringExtra("is_house"))) {
            isHouse = getIntent().getStringExtra("is_house");
        }
        projectId = getIntent().getStringExtra("project_id");

    }

    @Override
    public void initData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中，请稍后...");
        presenter = new ProjectItemPresenter(this, this);
        // The first request goes out before the adapter exists; showProjectItems checks the
        // adapter for null, so an early response still lands in projectList.
        presenter.loadProjectItems(projectId, 1, "");

        // When isHouse is empty, the recycler gets no adapter, layout manager, header or loading
        // listener.
        if (EmptyUtils.isNotEmpty(isHouse)) {
            adapter = new ProjectItemListAdapter(this, R.layout.item_villageprojectall, projectList, isHouse);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            projectitemRecy.setLayoutManager(layoutManager);
            projectitemRecy.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
            projectitemRecy.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
            projectitemRecy.addHeaderView(headerView);
            projectitemRecy.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Clearing first makes the reloaded page 1 replace the old rows instead of
                    // being appended after them.
                    projectList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    keyword = "";
                    presenter.loadProjectItems(projectId, 1, "");
                    projectitemRecy.refreshComplete();

                }

                @Override
                public void onLoadMore() {
                    // Load the next page after a short delay
                    final Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            // page is advanced before the request, e.g. from 1 to 2, so each
                            // load-more asks for the page after the last one loaded.
                            page++;
                            presenter.loadProjectItems(projectId, page, keyword);
                            timer.cancel();
                        }
                    };

                    // Each load-more gesture creates a new Timer and its thread, fires once
                    // after 300 ms, and then cancels the Timer.
                    timer.schedule(task, 300);

                }
            });
        }


    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        TitleBarWithUpdate titleBar = new TitleBarWithUpdate(this);
        titleBar.setTitle("项目概况")
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void initOther() {
        // Relies on initData having created the adapter; it is null here when isHouse was empty.
        projectitemRecy.setAdapter(adapter);
    }

    @Override
    public void onMyClick(View view) {
    }

    @Override
    public void showProjectItems(List<ProjectItemBean.DataBean.ListProjectBean> beans) {
        // Results are appended, never replaced, so every caller starting a new listing clears
        // projectList before requesting.
        projectList.addAll(beans);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Ends the recycler's load-more spinner whether or not the page brought rows.
        projectitemRecy.loadMoreComplete();
        if ("0".equals(status)) {
            statusView.setText("未开始");
            statusImage.setImageResource(R.mipmap.status_no);
        } else if ("1".equals(status)) {
            statusView.setText("进行中");
            statusImage.setBackgroundResource(R.mipmap.status_wait);
        } else if ("2".equals(status)) {
            statusView.setText("已结束");
            statusImage.setBackgroundResource(R.mipmap.status_done);
        } else if ("3".equals(status)) {
            statusView.setText("将完工");
            statusImage.setBackgroundResource(R.mipmap.status_ing);
        }

        searchView.setHinttext("只能输入村名进行查询");
        searchView.setOnQueryTextListener(new CustomSearchView.OnQueryTextListener() {
            @Override
            public void onQueryTextSubmit(String query) {
                // A submitted query resets paging to page 1 and fetches the filtered list with the
                // trimmed text; clearing the rows now means only matching rows show when the
                // results arrive.
                projectList.clear();
                page = 1;
                keyword = query.trim();
                presenter.loadProjectItems(projectId, 1, query.trim());
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onQueryTextChange(String newText) {
                // Reacts only when the box becomes blank after trimming, restoring the unfiltered
                // first page; any other text waits for submit.
                if (EmptyUtils.isEmpty(newText.trim())) {
                    page = 1;
                    keyword = "";
                    projectList.clear();
                    adapter.notifyDataSetChanged();
                    presenter.loadProjectItems(projectId, 1, newText.trim());
                }
            }
        });
    }

    @Override
    public void showVillages(List<VillageListbean.Village.VillagesBean> beans) {

    }

    @Override
    public void refreshVillages(List<VillageListbean.Village.VillagesBean> beans) {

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
        mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
    }

    @Override
    public void showRetry() {

    }
}
