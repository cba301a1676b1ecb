/*
 * Shows a paged, pull-to-refresh list of detail entries, each drawn by a picture or video
 * delegate, and loads them through BasicInfoLoader with this fragment as its BasicView. initData
 * reads the four arguments, registers for EventBus and requests page 1. initView wraps the shared
 * dataList in the adapter and wires clicks, long-press deletes, refresh and load-more, and
 * initOther then attaches the adapter. Each reload path clears dataList and resets page to 1,
 * load-more increments page, and showDetails appends each result. Accelerometer input for the
 * video player is registered in onResume and removed in onPause.
 */
package com.elvifen.qxjzfp.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.elvifen.qxjzfp.adapter.PicActiveAdapter;
import com.elvifen.qxjzfp.adapter.VideoActiveAdapter;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.event.FlagRecord;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.poormanage.BasicBean;
import com.elvifen.qxjzfp.presenter.BasicInfoLoader;
import com.elvifen.qxjzfp.presenter.BasicView;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.project_active.ActiveDetailsActivity;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

public class AcitiveFragment extends BaseFrgment implements BasicView {

    @Bind(R.id.recycle_layout)
    XRecyclerView basicRecycle;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    /**
     * Backing list shared by the adapter, the click handlers and showDetails; pages are appended
     * to it, and it is cleared before any reload from page 1.
     */
    private ArrayList<BasicBean.DataBean.DetailBean> dataList;

    private MultiItemTypeAdapter adapter;
    private String code;
    private String codeType;
    private String group;

    private BasicInfoLoader presenter;
    /**
     * Next page to request; reset to 1 on refresh, on a successful delete and on a true FlagRecord
     * event, and incremented by load-more.
     */
    private int page = 1;
    /**
     * Login data read when the fragment is constructed; the long-press role check uses this copy,
     * while the delete request reads the session again.
     */
    private LoginBean.DataBean user = LoginSession.getInstance(getContext()).loadLogin();
    private String title;
    private SensorManager sensorManager;
    /**
     * Registered in onResume and removed in onPause, so it receives sensor events only while the
     * fragment is resumed.
     */
    private JCVideoPlayer.JCAutoFullscreenListener shakeListener;

    /**
     * Stores the four values under fixed keys that initData reads back, so the keys must match in
     * both places; for example, type is stored as "codetype" and read back into codeType.
     */
    public static AcitiveFragment newInstance(String code, String type, String group, String title) {
        AcitiveFragment fragment = new AcitiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putString("codetype", type);
        bundle.putString("group", group);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflater.inflate(R.layout.layout_onlyrecycleview, container, false);
    }

    @Override
    public void initData() {
        // onResume and onPause dereference sensorManager and shakeListener, so both must be set
        // here before the fragment resumes.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        shakeListener = new JCVideoPlayer.JCAutoFullscreenListener();
        Bundle arguments = getArguments();
        code = arguments.getString("code");
        codeType = arguments.getString("codetype");
        group = arguments.getString("group");
        title = arguments.getString("title");
        presenter = new BasicInfoLoader(getContext(), this);

        // Paired with unregister in onDestroyView; without it FlagRecord events would not trigger
        // reloads.
        EventBus.getDefault().register(this);
        // initView wraps this list in the adapter, so this method has to run before initView.
        dataList = new ArrayList<>();
        page = 1;
        // The presenter was given this fragment as its BasicView, and that view receives the page
        // 1 results.
        presenter.loadBasicDetails(code, codeType, group, page, title);
    }


    @Override
    public void initView() {
        // The adapter holds the same dataList reference, so clearing or appending to dataList and
        // then calling notifyDataSetChanged updates the screen.
        adapter = new MultiItemTypeAdapter<>(getContext(), dataList);

        // Two delegates are registered, one for pictures and one for videos, and
        // MultiItemTypeAdapter picks whichever delegate claims each item.
        adapter.addItemViewDelegate(new PicActiveAdapter(getContext(), "basic", true, this.codeType));

        adapter.addItemViewDelegate(new VideoActiveAdapter(getContext(), "basic", true, this.codeType));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                      @Override
                      public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                          Intent intent = new Intent(getContext(), ActiveDetailsActivity.class);
                          // Positions arrive one ahead of dataList indices, so position 1 opens
                          // dataList.get(0); the entry is passed as a Serializable extra.
                          intent.putExtra("data", (Serializable) dataList.get(position - 1));
                          startActivity(intent);
                      }

                      @Override
                      public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {

                          // Roles 16, 3, 6 and 8 may not delete entries
                          if (16 != user.getRole_id() && 3 != user.getRole_id() && 6 != user.getRole_id() && 8 != user.getRole_id()) {
                              // Only users whose role is outside the excluded set reach this
                              // confirmation dialog.
                              DialogUIUtils.showMdAlert(getContext(), "删除", "您确定要删除此项目？", new DialogUIListener() {
                                  @Override
                                  public void onPositive() {
                                      // Reads the session again to get the current user id and
                                      // access token sent with the request.
                                      LoginBean.DataBean user = LoginSession.getInstance(getContext()).loadLogin();
                                      // Posts the id of the long-pressed entry, using the same
                                      // position - 1 mapping as clicks, together with the user's
                                      // id and token.
                                      OkGo.post("https://api.example/Server/Api/detailed/remove").tag(this)
                                              .params("id", dataList.get(position - 1).getId())
                                              .params("user_id", "" + user.getUser_id())
                                              .params("access_token", user.getAccess_token())
                                              .execute(new StringCallback() {
                                                  @Override
                                                  public void onSuccess(String s, Call call, Response response) {
                                                      try {
                                                          // Only a "100" code counts as success; the list is
                                                          // then emptied and page 1 reloaded so the removed
                                                          // entry disappears, and any other code just shows
                                                          // the server message.
                                                          if ("100".equals(JsonUtils.getCode(s))) {
                                                              Toast.makeText(getContext(), "删除" + JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                                              dataList.clear();
                                                              adapter.notifyDataSetChanged();
                                                              page = 1;
                                                              presenter.loadBasicDetails(code, codeType, group, 1, title);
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
                              // Returning true consumes the long press; the excluded roles get
                              // false, so the press is not handled.
                              return true;
                          } else {
                              return false;
                          }
                      }
                  }

        );
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        basicRecycle.setLayoutManager(manager);
        basicRecycle.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        basicRecycle.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        basicRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Empties the list and restarts at page 1; refreshComplete is called right after
                // the request is issued, not when data arrives.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                presenter.loadBasicDetails(code, codeType, group, page, title);
                basicRecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {

                // Waits 300 ms, then requests the next page, which showDetails appends; for
                // example, the first load-more after page 1 requests page 2.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        page++;
                        presenter.loadBasicDetails(code, codeType, group, page, title);

                    }
                }, 300);
            }
        });
    }

    @Override
    public void initOther() {

        // The adapter is attached only here, after initView has built it.
        basicRecycle.setAdapter(adapter);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
        }
    }


    /**
     * These BasicView state callbacks are empty, so the only presenter callback that changes this
     * screen is showDetails.
     */
    @Override
    public void showMessage(String str) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the view binding and the EventBus registration made earlier.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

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

    @Subscribe
    public void onEventMainThread(FlagRecord event) {

        // Only a true flag triggers the same clear-and-reload from page 1 that pull-to-refresh
        // uses.
        if (event.getFlag()) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            presenter.loadBasicDetails(code, codeType, group, page, title);

        }
    }


    @Override
    public void showDetails(List<BasicBean.DataBean.DetailBean> details, boolean isEmpty) {

        // isEmpty only switches the loading layout between its Empty and Success states; details
        // are appended regardless of the flag.
        if (isEmpty) {
            mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
        } else {
            mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
        }


        dataList.addAll(details);
        adapter.notifyDataSetChanged();
        // Ends the load-more indicator for every result, page 1 loads included.
        basicRecycle.loadMoreComplete();


    }


    @Override
    public void onResume() {
        super.onResume();
        // Feeds accelerometer readings to the video player's listener at the normal delay rate.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(shakeListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops sensor updates and releases all player videos when the fragment pauses.
        sensorManager.unregisterListener(shakeListener);
        JCVideoPlayer.releaseAllVideos();
    }
}
