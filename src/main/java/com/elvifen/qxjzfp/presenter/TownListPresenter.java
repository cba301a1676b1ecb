/*
 * Loads and searches towns for a TownListView. loadTownList pages through towns into showTowns.
 * searchTownList queries by key and passes the result to refreshTowns, toasting first when
 * total_num is "0". Both observe on the main thread and branch on the response code: "100" parses
 * TownListBean, "203" clears the saved login, opens LoginActivity and finishes the current screen,
 * and other codes toast the server message. The context must be an Activity for that cast. Load
 * errors reach showMessage, while search errors are ignored.
 */
package com.elvifen.qxjzfp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.qxjzfp.javabean.TownListBean;
import com.elvifen.qxjzfp.supportpoor.LoginActivity;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.utils.ServerApi;
import com.google.gson.Gson;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class TownListPresenter {
private TownListView townListener;
private Context mContext;
    public TownListPresenter(Context context,TownListView townListView){
        this.mContext=context;
        this.townListener=townListView;
    }
    /**
     * The page number currentPgae goes to ServerApi.townList unchanged.
     */
    public  void loadTownList(int currentPgae){
        Subscription subscription=new ServerApi(mContext)
                .townList(currentPgae)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (townListener!=null){
                            // e.toString() gives the exception class name followed by its message,
                            // and that text goes to the view.
                            townListener.showMessage(e.toString());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                            handleResponse((String) o);
                    }
                    public void handleResponse(String json){
                        // Logs the raw body under tag "----" before it is parsed.
                        Log.v("----","====towntlist"+json);
                            try {
                                if ("100".equals(JsonUtils.getCode(json))){
                                    TownListBean townListBean=new Gson().fromJson(json,TownListBean.class);
                                    if (townListener!=null){
                                        townListener.showTowns(townListBean.getData().getTowns());

                                    }
                                }else if ("203".equals(JsonUtils.getCode(json))){
                                    // Clears the stored login, starts LoginActivity, and finishes
                                    // the cast Activity so it leaves the back stack.
                                    LoginSession.getInstance(mContext).clearLogin();
                                Intent i=new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(i);
                                ((Activity)mContext).finish();
                                }
                                else {
                                    // Toasts the message field for any code other than "100" or
                                    // "203", even when no view is attached.
                                    ToastUtils.showShortToast(JsonUtils.getMessage(json));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                    }
                });
        CompositeSubscription subscriptions=new CompositeSubscription();
        subscriptions.add(subscription);
    }
    /**
     * searchKey goes to ServerApi.searchTown as given; the search is not paged.
     */
    public  void searchTownList( String searchKey){
        Subscription subscription=new ServerApi(mContext)
                .searchTown(searchKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    // Search transport errors are ignored, so the view keeps its current list and
                    // no message is shown.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((String) o);
                    }
                    public void handleResponse(String json){
                        Log.v("----","====towntlist"+json);
                        try {
                            if ("100".equals(JsonUtils.getCode(json))){
                                TownListBean townListBean=new Gson().fromJson(json,TownListBean.class);
                                if (townListener!=null){
                                    // For example, a key that matches nothing returns total_num
                                    // "0", which shows the "please enter valid search terms"
                                    // toast. refreshTowns still receives the returned list.
                                    // "0".equals also tolerates a null total_num.
                                    if ("0".equals(townListBean.getData().getTotal_num())){
                                        Toast.makeText(mContext,"请正确输入查询条件",Toast.LENGTH_SHORT).show();
                                    }
                                    townListener.refreshTowns(townListBean.getData().getTowns());
                                }
                            }else if ("203".equals(JsonUtils.getCode(json))){
                                // Handles code "203" the same way as loadTownList: clears the
                                // login, opens LoginActivity and finishes the Activity.
                                LoginSession.getInstance(mContext).clearLogin();
                                Intent i=new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(i);
                                ((Activity)mContext).finish();
                            }
                            else {
                                ToastUtils.showShortToast(JsonUtils.getMessage(json));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        CompositeSubscription subscriptions=new CompositeSubscription();
        subscriptions.add(subscription);
    }

}
