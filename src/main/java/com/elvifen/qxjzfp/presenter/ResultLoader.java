package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.util.Log;

import b.e_2;

import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

public class ResultLoader {
    private Context mContext;

    private ResultListener listener;

    public ResultLoader(ResultListener listener, Context mContext) {
        this.mContext = mContext;
        this.listener = listener;

    }

    public void sendRequest(String stageId) {
        b.j s = new ServerApi(mContext).houseIncomeList(stageId)
                .a(b.a.b.a_2.aby()).
                a(new e_2() {
                    @Override
                    public void Sr() {
                    }

                    @Override
                    public void w(Throwable e) {
                    }

                    @Override
                    public void bS(Object o) {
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


        new b.h.b_2(s);
    }
    public interface ResultListener {

        void onResult(String s);
    }
}
