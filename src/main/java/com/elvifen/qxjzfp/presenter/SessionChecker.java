/*
 * Asks the server to log in with the stored token. When the result code is anything other than
 * "100", it clears the stored login and passes the server's message to the callback. A "100" code,
 * a request error or an unreadable code leaves the session alone and makes no callback.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;

import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SessionChecker {

    private StringCallback listener;
    private Context mContext;

    public SessionChecker(StringCallback listener, Context context) {
        this.listener = listener;
        mContext = context;
    }

    public void checkSession() {
        // There is no observeOn here, so handleResponse and the callback run on whatever thread
        // tokenLogin emits on.
        Subscription subscription = new ServerApi(mContext).tokenLogin()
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
        new CompositeSubscription().add(subscription);
    }

    private void handleResponse(String response) {
        try {
            if (!"100".equals(JsonUtils.getResultCode(response))) {
                // Cleared before the callback, so the listener already finds the session gone.
                LoginSession.getInstance(mContext).clearLogin();
                if (listener != null) {
                    listener.onResponse(JsonUtils.getResultMessage(response));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
