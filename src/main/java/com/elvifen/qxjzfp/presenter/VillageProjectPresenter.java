/*
 * Loads one page of a village's projects from ServerApi.specialDetProList, with an optional name
 * filter, and drives a VillageProjectListView. showLoading runs at subscription. Code "100" parses
 * VillageProjectBean, hides loading and shows the list. For any other code only a toast is shown,
 * and hideLoading is not called in that branch. Transport errors hide loading and show the
 * network-error view. Results arrive on the main thread.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.qxjzfp.javabean.Project_Supervision.VillageProjectBean;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;
import com.google.gson.Gson;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public class VillageProjectPresenter {
    private VillageProjectListView villageListener;
    private Context mContext;
    public VillageProjectPresenter(VillageProjectListView projectListView,Context context){
        this.villageListener=projectListView;
        this.mContext=context;
    }
    /**
     * name filters the request, and when it is non-empty it also enables the no-result toast.
     */
    public void loadVillageProjects(String villageCode,int currentPage,String name){
        Subscription subscription=new ServerApi(mContext)
                .specialDetProList(villageCode,currentPage,name)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (villageListener!=null){
                            villageListener.showLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs under tag "err", then clears loading before showing the error view.
                        Log.v("err",e.toString());
                        if (villageListener!=null){
                            villageListener.hideLoading();
                            villageListener.showNetworkError();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                           // Assumes the ServerApi observable emits String bodies; a different
                           // type throws ClassCastException.
                           handleResponse((String) o);
                    }
                        public void handleResponse(String json){
                        try {
                            if ("100".equals(JsonUtils.getCode(json))){
                                VillageProjectBean projectBean=new Gson().fromJson(json,VillageProjectBean.class);
                                if (villageListener!=null){
                                    villageListener.hideLoading();
                                    // For example, name "road" with total_num "0" shows the "no
                                    // data found" toast, and showVillageProjects still receives
                                    // the returned list. An empty name skips the toast. total_num
                                    // must be non-null for equals to be called on it.
                                    if (EmptyUtils.isNotEmpty(name)&&(projectBean.getData().getTotal_num().equals("0"))){
                                        ToastUtils.showShortToast("暂无查询到数据");
                                    }
                                    villageListener.showVillageProjects(projectBean.getData().getList());
                                    villageListener.showNetworkError();
                                }
                            }else {
                                // Toasts the server's message field whether or not a view is
                                // attached.
                                ToastUtils.showShortToast(JsonUtils.getMessage(json));
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON only prints a stack trace; the loading
                            // state set at subscription stays in place.
                            e.printStackTrace();
                        }
                    }
                });
        new CompositeSubscription().add(subscription);
    }
}
