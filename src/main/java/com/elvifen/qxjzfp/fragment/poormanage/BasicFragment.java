/*
 * Shows a paged, pull-to-refresh list of basic-detail records in a multi-type adapter, lets a long
 * press delete a record on the server, and reloads the list when a FlagRecord event with a true
 * flag arrives. Every reload clears basicList, sets page to 1 and asks BasicInfoLoader for page 1,
 * using searchBasicDetails when the logged-in role id is 6 and loadBasicDetails otherwise. Results
 * come back through showDetails, which appends. initView builds the adapter over the list that
 * initData creates. A JCVideoPlayer auto-fullscreen listener is registered on the accelerometer
 * between onResume and onPause.
 */
package com.elvifen.qxjzfp.fragment.poormanage;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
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
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter2.PoorProjectBasicDelegate;
import com.elvifen.qxjzfp.adapter2.RichBasicItemDelegate;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.presenter.BasicInfoLoader;
import com.elvifen.qxjzfp.presenter.BasicView;
import com.elvifen.qxjzfp.event.FlagRecord;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.poormanage.BasicBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * BasicFragment
 * 基本情况
 */
public class BasicFragment extends BaseFrgment implements BasicView {

    @Bind(R.id.recycle_layout)
    XRecyclerView basicRecycle;
    /**
     * Multi-type adapter; each DetailBean is drawn by whichever of the two delegates added in
     * initView accepts it.
     */
    private MultiItemTypeAdapter basicAdapter;
    /**
     * Created fresh in initData, so initView's adapter and every later clear and append share this
     * one instance.
     */
    private ArrayList<BasicBean.DataBean.DetailBean> basicList;
    private String code;
    private String codeType;
    private BasicInfoLoader presenter;
    /**
     * Page sent with the next request: 1 after any reload, then 2, 3 and so on as load-more runs.
     */
    private int page = 1;
    private String group;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    private SensorManager sensorManager;
    private JCVideoPlayer.JCAutoFullscreenListener sensorListener;

    /**
     * The keys "code", "codetype" and "group" must match those read back in initData.
     */
    public static BasicFragment newInstance(String code, String codeTYpe, String group) {
        BasicFragment basicFragment = new BasicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("codetype", codeTYpe);
        bundle.putString("group", group);
        basicFragment.setArguments(bundle);
        return basicFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflater.inflate(R.layout.layout_onlyrecycleview, container, false);
    }

    @Override
    public void initData() {
        // onResume and onPause use these two objects without a null check, so they must exist
        // before the fragment resumes.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        sensorListener = new JCVideoPlayer.JCAutoFullscreenListener();
        Bundle bundle = getArguments();
        code = bundle.getString("code");
        codeType = bundle.getString("codetype");
        group = bundle.getString("group");
        presenter = new BasicInfoLoader(getContext(), this);
        // Paired with the unregister in onDestroyView; registering the same object twice without
        // that unregister makes EventBus throw.
        EventBus.getDefault().register(this);
        basicList = new ArrayList<>();
        page = 1;
        // Role id 6 goes through searchBasicDetails with no trailing argument; every other role
        // uses loadBasicDetails with an empty last string. The same branch is repeated for
        // refresh, load-more, deletion and events.
        if (LoginSession.getInstance(getContext()).loadLogin().getRole_id() == 6) {
            presenter.searchBasicDetails(code, codeType, group, page);
        } else {
            presenter.loadBasicDetails(code, codeType, group, page, "");

        }
    }

    @Override
    public void initView() {
        basicAdapter = new MultiItemTypeAdapter<BasicBean.DataBean.DetailBean>(getContext(), basicList);
        basicAdapter.addItemViewDelegate(new PoorProjectBasicDelegate(getContext(), "basic", true));
        basicAdapter.addItemViewDelegate(new RichBasicItemDelegate(getContext(), "basic", true));
        basicAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            // Short clicks do nothing; a long press opens a confirmation dialog and returns true
            // so the press is consumed.
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                DialogUIUtils.showMdAlert(getContext(), "删除", "您确定要删除此项目？", new DialogUIListener() {

                    @Override
                    public void onPositive() {
                        LoginBean.DataBean loginbean = LoginSession.getInstance(getContext()).loadLogin();
                        // The record id comes from basicList at position - 1: a press reported at
                        // position 1 deletes basicList entry 0. The request carries the saved
                        // login's user id and access token.
                        OkGo.post("https://server.example/Server/Api/detailed/remove").tag(this).params("id", basicList.get(position - 1).getId()).params("user_id", loginbean.getUser_id() + "").params("access_token", loginbean.getAccess_token()).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    // A response code of "100" counts as success: the list is
                                    // cleared and page 1 is reloaded for the current role; any
                                    // other code only shows the server message.
                                    if ("100".equals(JsonUtils.getCode(s))) {
                                        Toast.makeText(getContext(), "删除" + JsonUtils.getMsg(s), Toast.LENGTH_SHORT).show();
                                        basicList.clear();
                                        basicAdapter.notifyDataSetChanged();
                                        page = 1;
                                        if (LoginSession.getInstance(getContext()).loadLogin().getRole_id() == 6) {
                                            presenter.searchBasicDetails(code, codeType, group, page);
                                        } else {
                                            presenter.loadBasicDetails(code, codeType, group, page, "");
                                        }
                                    } else {
                                        Toast.makeText(getContext(), JsonUtils.getMsg(s), Toast.LENGTH_SHORT).show();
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        basicRecycle.setLayoutManager(layoutManager);
        basicRecycle.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        basicRecycle.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        basicRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request keeps showDetails' append from doubling rows.
                basicList.clear();
                basicAdapter.notifyDataSetChanged();
                page = 1;
                if (LoginSession.getInstance(getContext()).loadLogin().getRole_id() == 6) {
                    presenter.searchBasicDetails(code, codeType, group, page);
                } else {
                    presenter.loadBasicDetails(code, codeType, group, page, "");

                }
                // refreshComplete is called right after the request is issued, not from
                // showDetails.
                basicRecycle.refreshComplete();

            }

            @Override
            public void onLoadMore() {
                // The Handler posts to the looper of the thread that created it and runs the
                // request 300 ms later; page is raised inside the runnable, so it changes only
                // when the request is sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = page + 1;
                        if (LoginSession.getInstance(getContext()).loadLogin().getRole_id() == 6) {
                            presenter.searchBasicDetails(code, codeType, group, page);
                        } else {
                            presenter.loadBasicDetails(code, codeType, group, page, "");
                        }
                    }
                }, 300);
            }
        });

    }

    @Override
    public void initOther() {
        basicRecycle.setAdapter(basicAdapter);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any FlagRecord whose flag is true triggers a full reload from page 1; false flags are
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(FlagRecord flagRecord) {
        if (flagRecord.getFlag()) {
            basicList.clear();
            basicAdapter.notifyDataSetChanged();
            page = 1;
            if (LoginSession.getInstance(getContext()).loadLogin().getRole_id() == 6) {
                presenter.searchBasicDetails(code, codeType, group, page);
            } else {
                presenter.loadBasicDetails(code, codeType, group, page, "");

            }
        }
    }

    @Override
    public void showDetails(List<BasicBean.DataBean.DetailBean> data, boolean dele) {
        // dele true shows the Empty state, but data is still appended and the list refreshed.
        if (dele) {
            mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
        } else {
            mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
        }
        basicList.addAll(data);
        basicAdapter.notifyDataSetChanged();
        // Closes the load-more footer after any delivery, the first page included.
        basicRecycle.loadMoreComplete();
    }

    /**
     * These view callbacks are empty, so loading, error and retry calls change nothing on screen.
     */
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
    public void showNetworkError() {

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
    public void showRetry() {


    }

    @Override
    public void onResume() {
        super.onResume();
        //注册加速度传感器  注册函数： boolean registerListener(SensorEventListener listener, Sensor sensor, int rate);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        //取消监听  取消函数： unregisterListener(SensorEventListener listener); unregisterListener(SensorEventListener listener,Sensor sensor);
        sensorManager.unregisterListener(sensorListener);
        // Stops any playing video when the fragment pauses, along with removing the sensor
        // listener.
        JCVideoPlayer.releaseAllVideos();
    }
}
