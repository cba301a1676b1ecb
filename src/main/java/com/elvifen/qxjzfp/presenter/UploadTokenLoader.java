/*
 * Fetches an upload token through ServerApi and hands the data.uptoken string to a TokenCallback.
 * A response counts only when its code is "100"; the text is then parsed again to read data and
 * then uptoken, so a data object of {"uptoken":"abc"} yields "abc". A missing key raises
 * JSONException, which is printed and no callback fires. No observeOn is applied, so the callback
 * runs on whatever thread the ServerApi stream emits on.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;

import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class UploadTokenLoader {
    private Context mContext;

    private TokenCallback callback;

    public UploadTokenLoader(Context mContext, TokenCallback callback) {
        this.mContext = mContext;
        this.callback = callback;
    }

    public void loadUploadToken() {
        Subscription subscribe = new ServerApi(mContext).uploadToken()
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onNext(Object o) {
                        String s = (String) o;
                        try {

                            if ("100".equals(JsonUtils.getCode(s))) {
                                JSONObject jo = new JSONObject(s);
                                JSONObject jo_data = jo.getJSONObject("data");
                                String tokenString = jo_data.getString("uptoken");
                                // callback is not null-checked, so the constructor must receive a
                                // non-null TokenCallback.
                                callback.onTokenReceived(tokenString);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        new CompositeSubscription(subscribe);
    }
}
