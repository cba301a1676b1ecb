/*
 * Runs two house queries against one HouseView. loadPoorList pages through a village's houses into
 * showPrimaryHouses, and searchPoorList searches a village by key into showSecondaryHouses, so the
 * view can keep paged and searched lists apart. Both observe the ServerApi result on the main
 * thread and branch on the response code. Code "100" parses PoorPerson and feeds the view. Code
 * "203" clears the saved login, opens LoginActivity and finishes the current screen. Any other
 * code toasts the server's message. The context must be an Activity, because the "203" branch
 * casts it to call finish.
 */
package com.elvifen.qxjzfp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.qxjzfp.javabean.poormanage.PoorPerson;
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

public class PoorListPresenter {
    private HouseView poorListener;
    private Context mContext;
    /**
     * The context comes first and the view second here, the reverse of MoveListPresenter.
     */
    public PoorListPresenter(Context context,HouseView callback){
        this.poorListener=callback;
        mContext=context;
    }
    /**
     * villageCode and currentPage go to ServerApi.houseList unchanged, and each call subscribes
     * once for one page.
     */
    public  void loadPoorList(String villageCode, int currentPage){
        Subscription subscription=new ServerApi(mContext)
                .houseList(villageCode,currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("-----","poorlist error",e);
                        // On a transport failure the user sees a fixed "network connection failed"
                        // toast, and the exception goes only to the log.
                        Toast.makeText(mContext,"网络连接失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((String) o);
                    }
                    public void handleResponse(String json){
                        Log.v("-----","poorlist"+json);
                        try {
                            if ("100".equals(JsonUtils.getCode(json))){
                                // Keeps only the data part of the parsed PoorPerson; the view
                                // receives its house list.
                                PoorPerson.DataBean dataBean=  new Gson().fromJson(json,PoorPerson.class).getData();
                                if (poorListener!=null)
                                {
                                    poorListener.showPrimaryHouses(dataBean.getHouse());

                                }
                            }else if ("203".equals(JsonUtils.getCode(json))){
                                // Clears the stored login, then starts LoginActivity. finish
                                // removes the current Activity, so back navigation does not return
                                // to it.
                                LoginSession.getInstance(mContext).clearLogin();
                                Intent i=new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(i);
                                ((Activity)mContext).finish();
                            }else {
                                // Shows the message field of the response for any code other than
                                // "100" or "203".
                                Toast.makeText(mContext,JsonUtils.getMessage(json),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        new CompositeSubscription(subscription);

    }
    /**
     * Performs the same flow as loadPoorList with ServerApi.searchHouse. It differs only in the
     * zero-result toast and the view method that receives the houses.
     */
    public  void searchPoorList(String searchKey, String villageCode){
        Subscription subscription=new ServerApi(mContext)
                .searchHouse(searchKey,villageCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("-----","searchhouse error",e);
                        Toast.makeText(mContext,"网络连接失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((String) o);
                    }
                    public void handleResponse(String json){
                        try {
                            if ("100".equals(JsonUtils.getCode(json))){
                                PoorPerson.DataBean dataBean=  new Gson().fromJson(json,PoorPerson.class).getData();
                                // "0".equals tolerates a null total_num. For example, a search
                                // with no matches returns total_num "0", which shows the toast,
                                // and showSecondaryHouses is still called with the returned list,
                                // so the view is refreshed even when nothing matched.
                                if ("0".equals(dataBean.getTotal_num())){
                                    ToastUtils.showShortToast("请正确输入查询条件");
                                }
                                if (poorListener!=null)
                                {
                                    poorListener.showSecondaryHouses(dataBean.getHouse());

                                }
                            }else if ("203".equals(JsonUtils.getCode(json))){
                                // Handles code "203" the same way as in loadPoorList: clears the
                                // login, opens LoginActivity and finishes the Activity.
                                LoginSession.getInstance(mContext).clearLogin();
                                Intent i=new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(i);
                                ((Activity)mContext).finish();
                            }else {
                                Toast.makeText(mContext,JsonUtils.getMessage(json),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        new CompositeSubscription(subscription);

    }

}
