package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import b.e_2;

import com.elvifen.qxjzfp.javabean.poormanage.PoorDetailBean;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

public class PoorDetailPresenter {
    private PersonView detailListener;
    private Context mContext;
    public PoorDetailPresenter(PersonView callback,Context context){
        this.detailListener=callback;
        mContext=context;
    }
    public void loadPoorDetail(String houseId){
        b.j subscription=new ServerApi(mContext)
                .houseDetail(houseId)
                .a(b.a.b.a_2.aby())
                .a(new e_2() {
                    @Override
                    public void Sr() {

                    }

                    @Override
                    public void w(Throwable e) {
                        Log.e("s", "houseDetail failed", e);
                        Toast.makeText(mContext, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void bS(Object o) {
                            handleResponse((String) o);
                    }
                    public void handleResponse(String json){
                        Log.v("s",json);
                        try {
                            if ("100".equals(JsonUtils.getCode(json))) {
                                PoorDetailBean poorDetailBean=new com.google.a.f().a(json,PoorDetailBean.class);
                                if (detailListener!=null){
                                    detailListener.showPersons(poorDetailBean.getData().getPerson());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        new b.h.b_2(subscription);
    }
}
