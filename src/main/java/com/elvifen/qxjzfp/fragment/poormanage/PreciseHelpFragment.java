/*
 * Lists assistance detail records for a village, code type and group, with pull-to-refresh, paging
 * and deletion by long press. The arguments from newInstance set the query. BasicInfoLoader
 * fetches pages and hands the rows back through showDetails, which appends them to detailList
 * behind a MultiItemTypeAdapter. Every fetch path checks the logged-in role: role_id 6 uses
 * searchBasicDetails, and any other role uses loadBasicDetails with an empty last argument. A
 * refresh, a successful delete and a FlagRecord event with a true flag each reset page to 1 and
 * fetch again.
 */
package com.elvifen.qxjzfp.fragment.poormanage;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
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
import com.elvifen.qxjzfp.adapter2.PoorProjectBasicDelegate;
import com.elvifen.qxjzfp.adapter2.RichBasicItemDelegate;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.presenter.BasicView;
import com.elvifen.qxjzfp.presenter.BasicInfoLoader;
import com.elvifen.qxjzfp.event.FlagRecord;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.poormanage.BasicBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

public class PreciseHelpFragment extends BaseFrgment implements BasicView {
    private String villageCode;

    private String codeType;
    private String group;

    private BasicInfoLoader precisePresenter;

    @Bind(R.id.recycle_layout)
    XRecyclerView xrecyclePrecisehelp;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    /**
     * Created in initData, so initData has to run before initView wraps it in detailAdapter.
     */
    private List<BasicBean.DataBean.DetailBean> detailList;
    private MultiItemTypeAdapter<BasicBean.DataBean.DetailBean> detailAdapter;
    /**
     * Last page requested. It goes back to 1 on refresh, delete and flag events, and rises by one
     * on each load-more.
     */
    private int page = 1;

    /**
     * Writes the three keys that initData reads back.
     */
    public static PreciseHelpFragment newInstance(String code, String code_type, String group) {
        PreciseHelpFragment fragment = new PreciseHelpFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("code_type", code_type);
        bundle.putString("group", group);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflater.inflate(R.layout.layout_onlyrecycleview, container, false);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        villageCode = bundle.getString("code");
        codeType = bundle.getString("code_type");
        group = bundle.getString("group");
        precisePresenter = new BasicInfoLoader(getContext(), this);
        // Pairs with the unregister in onDestroy; until then this fragment receives FlagRecord
        // events.
        EventBus.getDefault().register(this);
        detailList = new ArrayList<BasicBean.DataBean.DetailBean>();
        // Role id 6 sends the first page through the search call. The same check is repeated on
        // every fetch path below.
        if (LoginSession.getInstance(getContext()).loadLogin().getRole_id() == 6) {
            precisePresenter.searchBasicDetails(villageCode, codeType, group, 1);
        } else {
            precisePresenter.loadBasicDetails(villageCode, codeType, group, 1, "");
        }
    }

    @Override
    public void initView() {
        detailAdapter = new MultiItemTypeAdapter<BasicBean.DataBean.DetailBean>(getContext(), detailList);
        // Both delegates share one adapter, which chooses for each row the delegate that accepts
        // that item.
        detailAdapter.addItemViewDelegate(new PoorProjectBasicDelegate(getContext(), "help", true));
        detailAdapter.addItemViewDelegate(new RichBasicItemDelegate(getContext(), "help", true));
        detailAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // A long press asks for confirmation and always consumes the event by returning
                // true.
                DialogUIUtils.showMdAlert(getContext(), "删除", "您确定要删除此项目？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        LoginBean.DataBean loginData = LoginSession.getInstance(getContext()).loadLogin();
                        // The record id is taken from detailList at position - 1, so click
                        // position 1 maps to the first row. The user id is sent as a string along
                        // with the access token.
                        PostRequest removeHelp = OkGo.post("https://poverty-api.example/Server/Api/detailed/remove")
                                .tag(this)
                                .params("id", detailList.get(position - 1).getId())
                                .params("user_id", loginData.getUser_id() + "")
                                .params("access_token", loginData.getAccess_token());
                        removeHelp.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    // Only the code "100" counts as success. It clears the list
                                    // and fetches page 1 again; any other code just shows the
                                    // server's message.
                                    if ("100".equals(JsonUtils.parseCode(s))) {
                                        Toast.makeText(getContext(), "删除" + JsonUtils.parseMessage(s), Toast.LENGTH_SHORT).show();
                                        detailList.clear();
                                        page = 1;
                                        if (LoginSession.getInstance(getContext()).loadLogin().getRole_id() == 6) {
                                            precisePresenter.searchBasicDetails(villageCode, codeType, group, 1);
                                        } else {
                                            precisePresenter.loadBasicDetails(villageCode, codeType, group, 1, "");
                                        }
                                    } else {
                                        Toast.makeText(getContext(), JsonUtils.parseMessage(s), Toast.LENGTH_SHORT).show();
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

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclePrecisehelp.setLayoutManager(manager);
        xrecyclePrecisehelp.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrecyclePrecisehelp.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrecyclePrecisehelp.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears the list and notifies, then fetches page 1 through the role-dependent
                // call. refreshComplete runs immediately, not when the data returns.
                detailList.clear();
                detailAdapter.notifyDataSetChanged();
                page = 1;
                if (LoginSession.getInstance(getContext()).loadLogin().getRole_id() == 6) {
                    precisePresenter.searchBasicDetails(villageCode, codeType, group, page);
                } else {
                    precisePresenter.loadBasicDetails(villageCode, codeType, group, page, "");
                }
                xrecyclePrecisehelp.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Waits 300 ms, then raises the page and fetches it. showDetails appends the rows
                // and stops the load-more spinner.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = page + 1;
                        if (LoginSession.getInstance(getContext()).loadLogin().getRole_id() == 6) {
                            precisePresenter.searchBasicDetails(villageCode, codeType, group, page);
                        } else {
                            precisePresenter.loadBasicDetails(villageCode, codeType, group, page, "");
                        }

                    }
                }, 300);
            }
        });
    }

    @Override
    public void initOther() {

        // The adapter is attached here, after initView has built it, and from then on it shows
        // detailList as rows are added.
        xrecyclePrecisehelp.setAdapter(detailAdapter);
    }


    @Override
    public void onMyClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    /**
     * The view-state callbacks from here through showRetry are empty, so only showDetails changes
     * what is on screen.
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
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(FlagRecord flagRecord) {
        if (flagRecord.getFlag()) {
            detailList.clear();
            detailAdapter.notifyDataSetChanged();
            page = 1;
            if (LoginSession.getInstance(getContext()).loadLogin().getRole_id() == 6) {
                precisePresenter.searchBasicDetails(villageCode, codeType, group, page);
            } else {
                precisePresenter.loadBasicDetails(villageCode, codeType, group, page, "");
            }
        }
    }

    @Override
    public void showDetails(List<BasicBean.DataBean.DetailBean> detailList, boolean isSearch) {
        // The views may already be unbound, hence the null checks. When isSearch is true the
        // layout gets the Empty status, otherwise Success, and the rows are added in both cases.
        if (mLayoutLoadinglayout != null) {
            if (isSearch) {
                mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
            } else {
                mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
            }
        }
        // The parameter shadows the field, so this.detailList is the list on screen. Rows are
        // appended, so every page-1 path clears the list first.
        this.detailList.addAll(detailList);
        detailAdapter.notifyDataSetChanged();
        if (xrecyclePrecisehelp != null) {
            xrecyclePrecisehelp.loadMoreComplete();
        }
    }
}
