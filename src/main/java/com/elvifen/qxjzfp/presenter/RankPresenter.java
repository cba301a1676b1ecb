/*
 * Loads one page of the detailed ranking for a village from ServerApi.detailedRanking and drives a
 * RankView. showLoading runs at subscription. Code "100" then leads to showEmpty when total_num is
 * "0", or to showRanks with the list otherwise. No hideLoading call is made here; showEmpty,
 * showRanks and showError are the only follow-ups to showLoading. Code "203" clears the login,
 * toasts the server message and starts LoginActivity without finishing the current screen.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.elvifen.qxjzfp.javabean.RankBean;
import com.elvifen.qxjzfp.supportpoor.LoginActivity;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.utils.ServerApi;
import com.google.gson.Gson;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public class RankPresenter {
    private RankView rankListener;
    private Context mContext;
    /**
     * The context comes first and the view second.
     */
    public RankPresenter(Context context,RankView callback ){
        this.mContext=context;
        this.rankListener=callback;
    }
    public  void loadRank(String villageCode, int currentPage){
        Subscription subscription=new ServerApi(mContext)
                .detailedRanking(villageCode,currentPage)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (rankListener!=null){
                            rankListener.showLoading();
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
                        // Unlike the other view calls, this one has no null check, so rankListener
                        // must be non-null when an error arrives.
                        rankListener.showError();
                    }

                    @Override
                    public void onNext(Object o) {
                            handleResponse((String) o);
                    }
                        public void handleResponse(String json){
                            try {
                                if ("100".equals(JsonUtils.getCode(json))){
                                    RankBean rankBean=new Gson().fromJson(json,RankBean.class);
                                    if (rankListener!=null){
                                        // For example, total_num "0" calls only showEmpty. Any
                                        // other value, such as "12", calls showRanks with the list
                                        // and then showNetworkError. total_num must be non-null
                                        // for equals to be called on it.
                                        if (rankBean.getData().getTotal_num().equals("0")){
                                            rankListener.showEmpty();
                                        }else{
                                            rankListener.showRanks(rankBean.getData().getList());
                                            rankListener.showNetworkError();
                                        }
                                    }
                                }else if ("203".equals(JsonUtils.getCode(json))){
                                    // Clears the saved login, shows the server's message, then
                                    // opens LoginActivity. The context is not cast to Activity
                                    // here, and the current screen is not finished.
                                    LoginSession.getInstance(mContext).clearLogin();
                                Toast.makeText(mContext,JsonUtils.getMessage(json),Toast.LENGTH_SHORT).show();
                                Intent i=new Intent(mContext,LoginActivity.class);
                                mContext.startActivity(i);
                                }
                                else {
                                    // Every code other than "100" and "203" only toasts the
                                    // message field.
                                    Toast.makeText(mContext,JsonUtils.getMessage(json),Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                    }
                });
        new CompositeSubscription().add(subscription);
    }
}
