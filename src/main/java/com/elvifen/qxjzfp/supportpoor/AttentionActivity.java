/*
 * Lists the user's followed items page by page. AttentionListLoader does the loading and reports
 * back through the AttentionListView methods this activity implements: showAttentions appends a
 * page, and the status methods switch mLayoutLoadinglayout between content, empty, error and
 * no-network. The page field tracks the last page requested. Every full reload clears
 * attentionList, resets page to 1 and asks for page 1, while load-more asks for page + 1. onResume
 * runs such a reload each time the screen comes to the foreground.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter.AttentionAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.presenter.AttentionListLoader;
import com.elvifen.qxjzfp.presenter.AttentionListView;
import com.elvifen.qxjzfp.javabean.AttentionBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AttentionActivity extends BaseActivity implements AttentionListView {
    @Bind(R.id.dynamiac_recycle)
    XRecyclerView mRecycleLayout;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    private List<AttentionBean.DataBean.ResultsBean> attentionList;
    private AttentionAdapter adapter;
    private ProgressDialog progressDialog;
    private AttentionListLoader presenter;
    /**
     * For example, after the first load page is 1, and two load-more gestures request pages 2 and
     * 3. A pull-to-refresh, reload or resume sets it back to 1.
     */
    private int page;

    public AttentionActivity() {
        page = 1;
    }

    public void setupWindow() {
        this.setContentView(R.layout.activity_title_xrecycle);
    }

    public void initData() {
        this.presenter = new AttentionListLoader(this, this);
    }

    public void initView() {
        // The dialog is shown before any request, and showAttentions or hideLoading dismisses it
        // once the loader reports back.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("加载中，请稍后..");
        this.progressDialog.show();
        this.attentionList = new ArrayList<>();
        this.adapter = new AttentionAdapter(this, R.layout.item_attentionview, this.attentionList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mRecycleLayout.setLayoutManager(manager);
        this.mRecycleLayout.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        this.mRecycleLayout.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        this.mRecycleLayout.setLoadingListener(new XRecyclerView.LoadingListener() {
            public void onRefresh() {
                // Clearing and notifying before the request keeps old rows off screen, and keeps
                // page 1 from being appended after stale pages.
                attentionList.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                presenter.loadAttentions(1);
                // refreshComplete is called right after the request is issued, not when data
                // arrives, so the pull indicator closes at once.
                mRecycleLayout.refreshComplete();
            }

            public void onLoadMore() {
                // The Timer runs this task on its own thread after 300 ms; page++ and
                // loadAttentions go back to the main thread, as the presenter may touch the views.
                // Every load-more creates a new Timer, cancelled once the task has run.
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                page++;
                                presenter.loadAttentions(page);
                            }
                        });
                        timer.cancel();
                    }
                };
                timer.schedule(task, 300L);
            }
        });
        this.mRecycleLayout.setAdapter(this.adapter);
        this.adapter.setAttentionListener(new AttentionAdapter.AttentionListener() {
            public void onAttentionChanged(Boolean isAttention) {
                if(isAttention) {
                    ;
                }

            }
        });
    }

    public void initListener() {
        (new TitleBarWithUpdate(this)).setTitle("我的关注").setBackClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initOther() {
        this.mLayoutLoadinglayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            public void onReload(View v) {
                // The reload only runs when a ping succeeds. Otherwise the state layout stays as
                // it is and a toast reports that there is no network.
                if(NetworkUtils.isAvailableByPing()) {
                    // Unlike onRefresh, the reload shows the progress dialog again.
                    progressDialog.show();
                    attentionList.clear();
                    page = 1;
                    adapter.notifyDataSetChanged();
                    presenter.loadAttentions(1);
                } else {
                    ToastUtils.showShortToast("网络无连接");
                }

            }
        });
    }

    public void onMyClick(View v) {
    }

    public void showAttentions(List<AttentionBean.DataBean.ResultsBean> datas) {
        // Pages are appended, so rows build up until one of the reload paths clears the list.
        // loadMoreComplete ends any load-more indicator that is running.
        this.attentionList.addAll(datas);
        this.adapter.notifyDataSetChanged();
        this.mRecycleLayout.loadMoreComplete();
        this.progressDialog.dismiss();
    }

    public void showLoading() {
    }

    public void hideLoading() {
        this.progressDialog.dismiss();
    }

    public void showMessage(String msg) {
    }

    public void showEmpty() {
        // Each status method only switches the loading layout's visible state and touches neither
        // the list nor the dialog.
        this.mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
    }

    public void showError() {
        this.mLayoutLoadinglayout.setStatus(LoadingLayout.Error);
    }

    public void showContent() {
        this.mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
    }

    public void showNetworkError() {
        this.mLayoutLoadinglayout.setStatus(LoadingLayout.No_Network);
    }

    public void showRetry() {
    }

    protected void onResume() {
        super.onResume();
        // This is the same reset as onRefresh, so coming back to this screen shows a fresh first
        // page instead of the pages loaded before.
        this.attentionList.clear();
        this.page = 1;
        this.adapter.notifyDataSetChanged();
        this.presenter.loadAttentions(1);
    }
}
