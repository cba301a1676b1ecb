/*
 * Loads one page of a project's village items from ServerApi.specialVilProList and drives a
 * ProjectItemListView through its loading and result states. showLoading runs at subscription. On
 * code "100" the body is parsed into ProjectItemBean, loading is hidden and the list is shown.
 * Other codes hide loading and toast the server message, and transport errors hide loading and
 * show the network-error view. Results arrive on the main thread, and a JSON parse failure leaves
 * the loading state in place.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.qxjzfp.javabean.Project_Supervision.ProjectItemBean;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;
import com.google.gson.Gson;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public class ProjectItemPresenter {
    private ProjectItemListView projectListener;
    private Context mContext;
    public ProjectItemPresenter(ProjectItemListView itemListView,Context context){
        this.projectListener=itemListView;
        this.mContext=context;
    }

    /**
     * code serves both as a request filter and as the switch for the no-result toast. A non-empty
     * code marks the call as a search.
     */
    public void loadProjectItems(String projectId,int currentPage,String code){
        Subscription subscription=new ServerApi(mContext)
                .specialVilProList(projectId,currentPage,code)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (projectListener!=null){
                            projectListener.showLoading();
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
                        // Logs the exception under tag "err", then clears loading before showing
                        // the error view.
                        Log.v("err",e.toString());
                        if (projectListener!=null){
                            projectListener.hideLoading();
                            projectListener.showNetworkError();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                            // The cast expects the ServerApi observable to emit String bodies; any
                            // other type throws ClassCastException.
                            handleResponse((String) o);
                    }
                        public void handleResponse(String json){
                            try {
                                if ("100".equals(JsonUtils.getCode(json))){
                                    ProjectItemBean itemBean=new Gson().fromJson(json,ProjectItemBean.class);
                                    if (projectListener!=null){
                                        projectListener.hideLoading();
                                        // For example, code "A01" with total_num "0" shows the "no
                                        // data found" toast, and showProjectItems still receives
                                        // the returned list. With an empty code, zero results
                                        // bring no toast. Calling equals on getTotal_num requires
                                        // total_num to be non-null.
                                        if (EmptyUtils.isNotEmpty(code)&&(itemBean.getData().getTotal_num().equals("0"))){
                                            ToastUtils.showShortToast("未查询到数据！");
                                        }
                                        projectListener.showProjectItems(itemBean.getData().getList());
                                        projectListener.showNetworkError();
                                    }


                                }else {
                                    if (projectListener!=null){
                                        projectListener.hideLoading();
                                    }
                                    // Unlike the "100" branch, this toast shows even when no view
                                    // is attached.
                                    ToastUtils.showShortToast(JsonUtils.getMessage(json));
                                }
                            } catch (JSONException e) {
                                // A body that is not valid JSON only prints a stack trace;
                                // hideLoading is not called on this path.
                                e.printStackTrace();
                            }
                        }
                });
        new CompositeSubscription().add(subscription);
    }
}
