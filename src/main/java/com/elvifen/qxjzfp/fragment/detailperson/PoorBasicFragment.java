/*
 * Shows one poor household's detail items in an XRecyclerView and, when the group argument is "1",
 * a family-member list in a header above them. BasicInfoLoader returns detail items through
 * showDetails, and PoorDetailPresenter returns persons through showPersons. Both append to their
 * lists, so every reload clears them first and resets page to 1. Users with role_id 6 load details
 * with searchBasicDetails and all others with loadBasicDetails. The fragment registers with
 * EventBus in initData and unregisters in onDestroyView, where it also cancels any pending
 * load-more timer.
 */
package com.elvifen.qxjzfp.fragment.detailperson;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter2.PoorDetailAdapter;
import com.elvifen.qxjzfp.adapter2.PoorProjectBasicDelegate;
import com.elvifen.qxjzfp.adapter2.RichBasicItemDelegate;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.event.FlagRecord;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.poormanage.BasicBean;
import com.elvifen.qxjzfp.javabean.poormanage.PoorDetailBean;
import com.elvifen.qxjzfp.presenter.BasicInfoLoader;
import com.elvifen.qxjzfp.presenter.BasicView;
import com.elvifen.qxjzfp.presenter.PersonView;
import com.elvifen.qxjzfp.presenter.PoorDetailPresenter;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.view.CustomListView;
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

public class PoorBasicFragment extends BaseFrgment implements BasicView, PersonView {


    private String poorCode;

    /**
     * Stores code and group in the arguments bundle, where createView reads them back into
     * poorCode and group.
     */
    public static PoorBasicFragment newInstance(String code, String group) {
        PoorBasicFragment poorBasicFragment = new PoorBasicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("group", group);
        poorBasicFragment.setArguments(bundle);
        return poorBasicFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Arguments are unpacked here, so poorCode and group are set before initData and initOther
        // use them.
        Bundle bundle = getArguments();
        poorCode = bundle.getString("code");
        group = bundle.getString("group");
        return inflater.inflate(R.layout.layout_onlyrecycleview, container, false);
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        basicDetailPresenter = new BasicInfoLoader(getContext(), this);
        // Role 6 goes through searchBasicDetails and every other role through loadBasicDetails,
        // always for page 1 with type "4"; the same branch recurs wherever details are reloaded.
        if (LoginSession.getInstance(getContext()).loadLogin().getRole_id() == 6) {
            basicDetailPresenter.searchBasicDetails(poorCode, "4", group, 1);
        } else {
            basicDetailPresenter.loadBasicDetails(poorCode, "4", group, 1, "");
        }
        personPresenter = new PoorDetailPresenter(this, getContext());
        personPresenter.loadPoorDetail(poorCode);
    }

    @Override
    public void onMyClick(View v) {

        switch (v.getId()) {
            case R.id.layout_loadinglayout:

                break;
            default:
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Subscribe
    public void onEventMainThread(FlagRecord flag) {
        if (flag.getFlag()) {
            personList.clear();
            detailList.clear();
            familyAdapter.notifyDataSetChanged();
            multiTypeAdapter.notifyDataSetChanged();
            page = 1;
            if (LoginSession.getInstance(getContext()).loadLogin().getRole_id() == 6) {
                basicDetailPresenter.searchBasicDetails(poorCode, "4", group, page);
            } else {
                basicDetailPresenter.loadBasicDetails(poorCode, "4", group, page, "");
            }
            personPresenter.loadPoorDetail(poorCode);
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
     * Created in initView and attached to the family header in initOther, but only when group is
     * "1"; showPersons still fills personList in every case.
     */
    private PoorDetailAdapter familyAdapter;
    private List<PoorDetailBean.DataBean.PersonBean> personList = new ArrayList<>();
    private BasicInfoLoader basicDetailPresenter;
    private PoorDetailPresenter personPresenter;

    private ArrayList<BasicBean.DataBean.DetailBean> detailList = new ArrayList<>();
    private MultiItemTypeAdapter<BasicBean.DataBean.DetailBean> multiTypeAdapter;


    private CustomListView familyListView;


    private View headerView;
    private String group;
    @Bind(R.id.recycle_layout)
    XRecyclerView basicRecycle;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    private int page = 1;
    /**
     * Holds the one pending delayed load-more, so a newer load-more can cancel it and
     * onDestroyView can stop it.
     */
    private Timer timer;

    @Override
    public void initView() {
        // Both delegates share detailList, and the adapter chooses which one draws each item.
        multiTypeAdapter = new MultiItemTypeAdapter<>(getContext(), detailList);
        multiTypeAdapter.addItemViewDelegate(new PoorProjectBasicDelegate(getContext(), "41", true));
        multiTypeAdapter.addItemViewDelegate(new RichBasicItemDelegate(getContext(), "41", true));
        multiTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, final RecyclerView.ViewHolder holder, final int position) {

                DialogUIUtils.showMdAlert(getContext(), "删除", "您确定要删除此项目？", new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                LoginBean.DataBean data = LoginSession.getInstance(getContext()).loadLogin();
                                // Subtracts 2 when group is "1", because initOther then adds a
                                // family header, and 1 otherwise; with the header, a long press at
                                // position 2 deletes detailList index 0.
                                OkGo.post("https://server.example/Server/Api/detailed/remove").tag(this)
                                        .params("id", detailList.get(position - ("1".equals(group) ? 2 : 1)).getId())
                                        .params("user_id", data.getUser_id() + "")
                                        .params("access_token", data.getAccess_token())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                try {
                                                    // On code "100" the details are reloaded from page
                                                    // 1, which replaces the list after the delete; the
                                                    // person list is left alone. Other codes only toast
                                                    // the server message.
                                                    if ("100".equals(JsonUtils.getCode(s))) {
                                                        Toast.makeText(getContext(), "删除" + JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                                        detailList.clear();
                                                        multiTypeAdapter.notifyDataSetChanged();
                                                        page = 1;
                                                        if (LoginSession.getInstance(getContext()).loadLogin().getRole_id() == 6) {
                                                            basicDetailPresenter.searchBasicDetails(poorCode, "4", group, 1);
                                                        } else {
                                                            basicDetailPresenter.loadBasicDetails(poorCode, "4", group, 1, "");
                                                        }
                                                    } else {
                                                        Toast.makeText(getContext(), JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                                    }


                                                } catch (JSONException e) {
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        basicRecycle.setLayoutManager(linearLayoutManager);
        basicRecycle.setRefreshProgressStyle(24);
        basicRecycle.setLoadingMoreProgressStyle(1);
        basicRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                personList.clear();
                detailList.clear();
                familyAdapter.notifyDataSetChanged();
                multiTypeAdapter.notifyDataSetChanged();
                page = 1;
                if (LoginSession.getInstance(getContext()).loadLogin().getRole_id() == 6) {
                    basicDetailPresenter.searchBasicDetails(poorCode, "4", group, 1);
                } else {
                    basicDetailPresenter.loadBasicDetails(poorCode, "4", group, 1, "");
                }

                personPresenter.loadPoorDetail(poorCode);
                basicRecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // page is raised at once, but the request runs 300 ms later on the Timer's own
                // thread. If load-more fires twice within that time, the first task is cancelled
                // and only one request runs, using the page value from the second call.
                page++;
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        if (LoginSession.getInstance(getContext()).loadLogin().getRole_id() == 6) {
                            basicDetailPresenter.searchBasicDetails(poorCode, "4", group, page);
                        } else {
                            basicDetailPresenter.loadBasicDetails(poorCode, "4", group, page, "");
                        }
                    }
                };
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(task, 300);
                // The load-more indicator is closed right away, before the delayed request has
                // returned any rows.
                basicRecycle.loadMoreComplete();
            }
        });

        // initOther needs both familyAdapter and multiTypeAdapter, so initView must run before it.
        familyAdapter = new PoorDetailAdapter(getContext(), R.layout.familyitem1, personList);
    }

    @Override
    public void initOther() {
        // The family header is added only for group "1", which is why the long-press delete uses a
        // larger position offset in that case.
        if ("1".equals(group)) {
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.familyheadlayout, null);
            familyListView = ButterKnife.findById(headerView, R.id.family_head_recycleview);
            familyListView.setAdapter(familyAdapter);
            basicRecycle.addHeaderView(headerView);
        }

        basicRecycle.setAdapter(multiTypeAdapter);
    }


    @Override
    public void showPersons(List<PoorDetailBean.DataBean.PersonBean> dataList) {
        Log.v("deta", dataList.toString());
        // Both result callbacks switch the loading layout to Success and append to their list,
        // relying on callers to clear it before a fresh load.
        mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
        this.personList.addAll(dataList);
        familyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDetails(List<BasicBean.DataBean.DetailBean> dataBeanList, boolean group) {
        Log.v("deta", dataBeanList.toString());
        mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
        this.detailList.addAll(dataBeanList);
        multiTypeAdapter.notifyDataSetChanged();
    }
}
