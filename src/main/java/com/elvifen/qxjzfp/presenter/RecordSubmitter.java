/*
 * Sends a principal id, level and group id to the principal detail endpoint. On a "100" result
 * code it passes the raw response text to ResultCallback on the main thread. Other codes, request
 * errors and unreadable codes produce no callback.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import static rx.android.schedulers.AndroidSchedulers.mainThread;

public class RecordSubmitter {

    public interface ResultCallback {

        /**
         * Receives the full JSON text unparsed; the implementer has to parse it.
         */
        void onSubmitted(String result);
    }

    private Context mContext;
    private ResultCallback listener;

    public RecordSubmitter(ResultCallback callback, Context context) {
        mContext = context;
        listener = callback;
    }

    public void submitRecord(String principal_id, int principal_level,
        String groupid) {
        // The three arguments go to ServerApi unchanged.
        Subscription subscription = new ServerApi(mContext).principalDetail(principal_id, principal_level, groupid)
            .observeOn(mainThread())
            .subscribe(new Observer() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(Object o) {
                    handleResponse((String) o);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        new CompositeSubscription(subscription);
    }

    private void handleResponse(String response) {
        // Every response is logged in full before its code is checked.
        Log.v("s", response);
        try {
            if ("100".equals(JsonUtils.getResultCode(response))) {
                Gson gson = new Gson();
                if (listener != null) {
                    // The response string is passed on exactly as received.
                    listener.onSubmitted(response);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
