/*
 * Fetches the detailed template for a village and year through ServerApi.detailedTemplate, and
 * passes the parsed data to a TemplateView on the main thread. Only code "100" produces a view
 * call. Other codes, transport errors and JSON failures leave the view untouched, and the last
 * only prints a stack trace.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;

import com.elvifen.qxjzfp.javabean.TemplataBean;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;
import com.google.gson.Gson;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class TemplatePresenter {
private TemplateView templateListener;
private Context mContext;
public TemplatePresenter(TemplateView callback,Context context){
    this.templateListener=callback;
    mContext=context;
}

public void loadTemplate(String villageCode, String year){
    Subscription subscription=new ServerApi(mContext)
            .detailedTemplate(villageCode,year)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer() {
                @Override
                public void onCompleted() {

                }

                // Transport errors are ignored, so the view gets no call and no toast appears.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Object o) {
                        // Expects the observable to emit String bodies; the cast throws for any
                        // other type.
                        handleResponse((String) o);
                }
                public void handleResponse(String json){
                    try {
                        if ("100".equals(JsonUtils.getCode(json))){
                            TemplataBean templataBean=new Gson().fromJson(json,TemplataBean.class);
                            if (templateListener!=null){
                                // Passes the whole data object of TemplataBean to the view, not
                                // just a list.
                                templateListener.showTemplate(templataBean.getData());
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
