package com.elvifen.qxjzfp.presenter;

import android.content.Context;

import b.e_2;

import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadTokenLoader {
    private Context mContext;

    private TokenCallback callback;

    public UploadTokenLoader(Context mContext, TokenCallback callback) {
        this.mContext = mContext;
        this.callback = callback;
    }

    public void loadUploadToken() {
        b.j subscribe = new ServerApi(mContext).uploadToken()
                .a(new e_2() {
                    @Override
                    public void Sr() {
                    }

                    @Override
                    public void w(Throwable throwable) {
                    }

                    @Override
                    public void bS(Object o) {
                        String s = (String) o;
                        try {

                            if ("100".equals(JsonUtils.getCode(s))) {
                                JSONObject jo = new JSONObject(s);
                                JSONObject jo_data = jo.getJSONObject("data");
                                String tokenString = jo_data.getString("uptoken");
                                callback.onTokenReceived(tokenString);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        new b.h.b_2(subscribe);
    }
}
