/*
 * Lists a project's plan entries in an XRecyclerView, with pages fetched by ProjectPlanLoader and
 * handed back through showPlans. initData reads the id, group and type given to newInstance,
 * builds a two-delegate adapter, registers with EventBus and wires refresh and load-more.
 * initOther then requests page 1, so it needs initData to have run first. Refresh, a successful
 * delete and a FlagRecord with a true flag each clear the list and reload from page 1. Load-more
 * asks for the next page 300 ms later on a Timer.
 */
package com.elvifen.qxjzfp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter.project.PlanVideoItemDelegate;
import com.elvifen.qxjzfp.adapter.project.PhotoPlanItemDelegate;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.event.FlagRecord;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.Project_Supervision.ProjectBean_Plan;
import com.elvifen.qxjzfp.presenter.PlanView;
import com.elvifen.qxjzfp.presenter.ProjectPlanLoader;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

public class Project_planingfragment extends BaseFrgment implements PlanView {
    @Bind(R.id.recycle_layout)
    XRecyclerView proXrecycle;
    /**
     * Shared by every path: showPlans appends to it, the three reset paths clear it, and the
     * long-press handler indexes into it.
     */
    private List<ProjectBean_Plan.DataBean.DetailBean> plans = new ArrayList<>();
    private MultiItemTypeAdapter adapter;
    /**
     * Holds the last page requested; each reset puts it back to 1.
     */
    private int page = 1;
    private String projectId;
    private ProjectPlanLoader presenter;
    /**
     * Created in initData and cancelled in onDestroyView. A cancelled Timer rejects further
     * schedule calls.
     */
    private Timer timer;
    private String group;
    private String type;

    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;

    public static Project_planingfragment newInstance(String id, String group, String type) {

        Project_planingfragment frament = new Project_planingfragment();
        Bundle bundle = new Bundle();
        bundle.putString("newid", id);
        bundle.putString("group", group);
        bundle.putString("type", type);
        frament.setArguments(bundle);
        return frament;

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_onlyrecycleview, container, false);
        return view;
    }

    @Override
    public void initData() {
        group = getArguments().getString("group");
        type = getArguments().getString("type");
        // Each entry is drawn by whichever of the two delegates added below accepts it.
        adapter = new MultiItemTypeAdapter<>(getContext(), plans);
        adapter.addItemViewDelegate(new PhotoPlanItemDelegate(getContext()));
        adapter.addItemViewDelegate(new PlanVideoItemDelegate(getContext()));
        projectId = getArguments().getString("newid");
        presenter = new ProjectPlanLoader(getContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        // Pairs with the unregister in onDestroyView, and lets onEventMainThread receive
        // FlagRecord events.
        EventBus.getDefault().register(this);
        proXrecycle.setLayoutManager(layoutManager);
        proXrecycle.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        proXrecycle.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        timer = new Timer();
        proXrecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is cleared first so that page 1 does not land after the old rows.
                plans.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.loadProjectPlans(projectId, 1, group, type);
                // The indicator stops as soon as the load is requested, not when showPlans runs.
                proXrecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // page is captured when the task is scheduled and requested 300 ms later.
                final int nextPage = ++page;
                // With page at 1, the first load-more sets it to 2 and its task asks for page 2. A
                // second load-more within 300 ms schedules page 3 as a separate task.
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask.run executes on the Timer's own thread, so this load is
                        // started off the main thread.
                        presenter.loadProjectPlans(projectId, nextPage, group, type);
                    }
                };
                timer.schedule(task, 300);
            }
        });
    }

    @Override
    public void initView() {


    }

    @Override
    public void initOther() {
        // The first load uses projectId, group and type, which initData set.
        presenter.loadProjectPlans(projectId, 1, group, type);
        proXrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {

                // A long press opens a confirm dialog, and returning true consumes the press. The
                // removal request is sent only from onPositive.
                DialogUIUtils.showMdAlert(getContext(), "删除", "您确定要删除此条项目", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        LoginBean.DataBean dataBean = LoginSession.getInstance(getContext()).loadLogin();
                        // position counts the list header, hence the offset
                        PostRequest cr = OkGo.post("https://project.example/Server/Api/special/removeProgress")
                                .tag(this).params("id", plans.get(position - 1).getId())
                                .params("user_id", dataBean.getUser_id() + "")
                                .params("access_token", dataBean.getAccess_token())
                                .params("type", "3");
                        cr.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    // Only code "100" counts as success. Instead of removing the
                                    // entry locally, the list is then rebuilt from page 1.
                                    if ("100".equals(JsonUtils.getCode(s))) {
                                        Toast.makeText(getContext(), "删除" + JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                        plans.clear();
                                        adapter.notifyDataSetChanged();
                                        page = 1;
                                        presenter.loadProjectPlans(projectId, 1, group, type);
                                    } else {
                                        Toast.makeText(getContext(), JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    // A body whose code or message cannot be read is only logged,
                                    // and no toast is shown.
                                    e.printStackTrace();
                                }
                            }
                        });


                    }

                    @Override
                    public void onNegative() {
                    }
                }).show();

                return true;
            }
        });

    }

    @Override
    public void onMyClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling drops any load-more tasks still waiting to run.
        timer.cancel();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(FlagRecord bean) {
        // An event whose flag is false is ignored. Because @Subscribe has no thread mode here,
        // EventBus delivers on the posting thread.
        if (bean.getFlag()) {
            plans.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            presenter.loadProjectPlans(projectId, 1, group, type);
        }
    }

    @Override
    public void showPlans(List<ProjectBean_Plan.DataBean.DetailBean> list, boolean isLastPage) {
        plans.addAll(list);
        adapter.notifyDataSetChanged();
        if (isLastPage) {
            mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
        } else {
            mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
        }
        proXrecycle.loadMoreComplete();
    }

}
