package com.elvifen.qxjzfp.presenter;

import android.content.Context;

import b.e_2;

import com.elvifen.qxjzfp.javabean.TemplataBean;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

public class TemplatePresenter {
private TemplateView templateListener;
private Context mContext;
public TemplatePresenter(TemplateView callback,Context context){
    this.templateListener=callback;
    mContext=context;
}

public void loadTemplate(String villageCode, String year){
    b.j subscription=new ServerApi(mContext)
            .detailedTemplate(villageCode,year)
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
                    try {
                        if ("100".equals(JsonUtils.getCode(json))){
                            TemplataBean templataBean=new com.google.a.f().a(json,TemplataBean.class);
                            if (templateListener!=null){
                                templateListener.showTemplate(templataBean.getData());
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
