/*
 * Requests a house-income list for a stage id through ServerApi and passes the raw response text
 * to a ResultListener, but only when the response code is "100". Each sendRequest call starts its
 * own subscription, with results delivered on the Android main thread. onError and onCompleted do
 * nothing, and a JSON parse failure only prints a stack trace.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.util.Log;

import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ResultLoader {
    private Context mContext;

    /**
     * May be null; onNext checks it before calling, so a null listener just drops results.
     */
    private ResultListener listener;

    public ResultLoader(ResultListener listener, Context mContext) {
        this.mContext = mContext;
        this.listener = listener;

    }

    public void sendRequest(String stageId) {
        Subscription s = new ServerApi(mContext).houseIncomeList(stageId)
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to String, so the ServerApi stream must emit
                        // response text; any other type would throw ClassCastException.
                        String s = (String) o;
                        Log.v("s", s);
                    try {

                        if ("100".equals(JsonUtils.getCode(s))) {
                            if (listener != null) {

                                listener.onResult(s);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


        new CompositeSubscription(s);
    }
    /**
     * Implemented by callers to receive the full response text of a successful request.
     */
    public interface ResultListener {

        void onResult(String s);
    }
}
