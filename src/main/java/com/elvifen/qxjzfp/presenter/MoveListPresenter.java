/*
 * Loads one page of houses from ServerApi.banqianHouseList, with an optional name filter, and
 * drives a HouseListView through a loading, result or error cycle. showLoading runs when the
 * request is subscribed. Each outcome except a JSON parse failure then calls hideLoading, followed
 * by the houses, a toast or the network-error view. Responses are delivered on the Android main
 * thread through observeOn. View calls are guarded against a null view, but toasts still appear
 * without one.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.qxjzfp.javabean.PoorMoveEntity;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;
import com.google.gson.Gson;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public class MoveListPresenter {
private HouseListView moveListener;
private Context mContext;
    /**
     * The view comes first and the context second here, the reverse of PoorListPresenter and
     * TownListPresenter.
     */
    public  MoveListPresenter(HouseListView callback, Context context){
    this.moveListener=callback;
    mContext=context;
}
    public void loadMoveList(int currentPage,String name){
        Subscription subscription=new ServerApi(mContext)
                .banqianHouseList(currentPage,name)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (moveListener!=null){
                            moveListener.showLoading();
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
                        // Hides the spinner before showing the error view, so the view does not
                        // stay in the loading state when the transport fails.
                        Log.v("err",e.toString());
                        if (moveListener!=null){
                            moveListener.hideLoading();
                            moveListener.showNetworkError();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                            // Assumes the ServerApi observable emits String bodies. Any other type
                            // would throw ClassCastException here.
                            handleResponse((String) o);
                    }
                    public void handleResponse(String json){
                        try {
                            // Only a body whose code field is "100" is parsed into PoorMoveEntity.
                            // Every other code goes to the toast branch.
                            if ("100".equals(JsonUtils.getCode(json))){
                                PoorMoveEntity moveEntity=new Gson().fromJson(json,PoorMoveEntity.class);

                                if (moveListener!=null){
                                    moveListener.hideLoading();
                                    // The toast fires only for a named search. For example, with
                                    // name "Li" and total_num "0", the toast shows and showHouses
                                    // still receives the returned list. With an empty name and
                                    // zero results, nothing is shown.
                                    if (EmptyUtils.isNotEmpty(name)&&(moveEntity.getData().getTotal_num().equals("0"))){
                                        ToastUtils.showShortToast("暂无查询到数据");
                                    }
                                    moveListener.showHouses(moveEntity.getData().getHouse());
                                    moveListener.showNetworkError();
                                }
                            }else {
                                if (moveListener!=null){
                                    moveListener.hideLoading();
                                }
                                // Shows the server's message field, whether or not a view is
                                // attached.
                                ToastUtils.showShortToast(JsonUtils.getMessage(json));
                            }

                        } catch (JSONException e) {
                            // When the body cannot be read as JSON, only the stack trace is
                            // printed, and hideLoading is never reached in this path.
                            e.printStackTrace();
                        }
                    }
                });
        new CompositeSubscription().add(subscription);
    }
}
