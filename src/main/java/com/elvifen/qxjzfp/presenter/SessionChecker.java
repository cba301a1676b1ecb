package com.elvifen.qxjzfp.presenter;

import android.content.Context;

import b.e_2;
import b.h.b_2;
import b.j;

import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

/**
 * Revalidates the stored login with tokenLogin. A valid session produces no callback.
 */
public class SessionChecker {

    private StringCallback listener;
    private Context mContext;

    public SessionChecker(StringCallback listener, Context context) {
        this.listener = listener;
        mContext = context;
    }

    public void checkSession() {
        j subscription = new ServerApi(mContext).tokenLogin()
            .a(new e_2() {
                @Override
                public void Sr() {

                }

                @Override
                public void bS(Object o) {
                    handleResponse((String) o);
                }

                @Override
                public void w(Throwable e) {

                }
            });
        new b_2().b(subscription);
    }

    private void handleResponse(String response) {
        try {
            // Any code other than "100" clears the stored login before the listener gets the
            // server message. Failures that reach w() change nothing.
            if (!"100".equals(JsonUtils.getResultCode(response))) {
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
