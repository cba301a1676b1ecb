/*
 * Fetches one house's detail with ServerApi.houseDetail and passes its person list to a PersonView
 * on the main thread. Only a response with code "100" is parsed, into PoorDetailBean. Other codes
 * get no callback or toast. Transport errors are logged and toasted with the exception message,
 * and JSON failures only print a stack trace.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.elvifen.qxjzfp.javabean.poormanage.PoorDetailBean;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;
import com.google.gson.Gson;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class PoorDetailPresenter {
    private PersonView detailListener;
    private Context mContext;
    public PoorDetailPresenter(PersonView callback,Context context){
        this.detailListener=callback;
        mContext=context;
    }
    /**
     * houseId goes to ServerApi unchanged; no check is made on it here.
     */
    public void loadPoorDetail(String houseId){
        Subscription subscription=new ServerApi(mContext)
                .houseDetail(houseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("s", "houseDetail failed", e);
                        // String.valueOf turns a null exception message into the text "null"
                        // instead of passing null to the toast.
                        Toast.makeText(mContext, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                            handleResponse((String) o);
                    }
                    public void handleResponse(String json){
                        // Logs the whole raw body under tag "s" before parsing.
                        Log.v("s",json);
                        try {
                            if ("100".equals(JsonUtils.getCode(json))) {
                                PoorDetailBean poorDetailBean=new Gson().fromJson(json,PoorDetailBean.class);
                                if (detailListener!=null){
                                    // Only the person list from the parsed data reaches the view;
                                    // the rest of PoorDetailBean is discarded.
                                    detailListener.showPersons(poorDetailBean.getData().getPerson());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        new CompositeSubscription(subscription);
    }
}
