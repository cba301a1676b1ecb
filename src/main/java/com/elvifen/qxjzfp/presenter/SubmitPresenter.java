package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.util.Log;

import b.e_2;

import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

public class SubmitPresenter {
    private SubmitCallback callback;
    private Context mContext;
    public SubmitPresenter(SubmitCallback submitCallback,Context context){
         this.mContext=context;
         this.callback=submitCallback;
    }
    public void submitForm(String houseId, String income, String year){
        b.j subscription=new ServerApi(mContext)
                .addHouseIncome(houseId,income,year)
                .a(b.a.b.a_2.aby())
                .a(new e_2() {
                    @Override
                    public void Sr() {
                    }

                    @Override
                    public void w(Throwable e) {
                    }

                    @Override
                    public void bS(Object o) {
                        handleResponse((String) o);
                    }
                    public void handleResponse(String json){
                        Log.v("s",json);
                        try {
                            if ("100".equals(JsonUtils.getCode(json))){
                                if (callback!=null){
                                    callback.onSubmitted(json);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        new b.h.b_2(subscription);
    }
    public interface SubmitCallback{
        void onSubmitted(String result);
    }
}
