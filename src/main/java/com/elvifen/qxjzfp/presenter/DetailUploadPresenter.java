package com.elvifen.qxjzfp.presenter;

import android.content.Context;

import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.utils.LoginSession;

import okhttp3.Call;
import okhttp3.Response;

public class DetailUploadPresenter {
    private DetailUploadCallback uploadListener;
    private Context mContext;
    public void setUploadListener(DetailUploadCallback detailUploadCallback){
        this.uploadListener=detailUploadCallback;
    }
    public DetailUploadPresenter(Context context,DetailUploadCallback uploadCallback){
        this.mContext=context;
        this.uploadListener=uploadCallback;
    }
    public void uploadDetailed(String title,String content,String code, String codeType, String group,String longitude,String latitude,String year){
        LoginBean.DataBean dataBean=LoginSession.getInstance(mContext).loadLogin();
        com.b.a.a_2.bz("http://service.example/Server/Api/detailed/create")
                .bQ(this)
                .b("title",title)
                .b("content",content)
                .b("code",code)
                .b("code_type",codeType)
                .b("group",group)
                .b("user_id",""+dataBean.getUser_id())
                .b("access_token",dataBean.getAccess_token())
                .b("longitude",longitude)
                .b("latitude",latitude)
                .b("file_type",1)
                .b("year",year)
                .a(new com.b.a.c.c() {

                    @Override
                    public void a(String s, Call call, Response response) {
                        uploadListener.onUploaded(s);
                    }
                });
    }
    public interface DetailUploadCallback{
        void onUploaded(String result);
    }
}
