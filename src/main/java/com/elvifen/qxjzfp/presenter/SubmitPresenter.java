/*
 * Submits a house's income for one year through ServerApi.addHouseIncome and reports success to a
 * SubmitCallback on the main thread. Only a response with code "100" reaches the callback, which
 * receives the raw JSON. Other codes produce neither a callback nor a toast. Transport errors
 * toast the exception message, and JSON failures only print a stack trace.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class SubmitPresenter {
    private SubmitCallback callback;
    private Context mContext;
    public SubmitPresenter(SubmitCallback submitCallback,Context context){
         this.mContext=context;
         this.callback=submitCallback;
    }
    /**
     * income and year go to the server as strings, as given; no format check is made here.
     */
    public void submitForm(String houseId, String income, String year){
        Subscription subscription=new ServerApi(mContext)
                .addHouseIncome(houseId,income,year)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf shows "null" rather than passing a null message when the
                        // exception carries none.
                        Toast.makeText(mContext, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((String) o);
                    }
                    public void handleResponse(String json){
                        // Logs the full response under tag "s" before its code is checked.
                        Log.v("s",json);
                        try {
                            if ("100".equals(JsonUtils.getCode(json))){
                                if (callback!=null){
                                    // The whole JSON string is passed on unparsed, so the callback
                                    // decides what to read from it.
                                    callback.onSubmitted(json);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        new CompositeSubscription(subscription);
    }
    /**
     * Implemented by the screen that submits income; its only event is a "100" response.
     */
    public interface SubmitCallback{
        void onSubmitted(String result);
    }
}
