package com.elvifen.qxjzfp.presenter;

import android.content.Context;

import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.utils.LoginSession;

import okhttp3.Call;
import okhttp3.Response;

public class ProgressUploadPresenter {
    private ProgressUploadCallback progressListener;
    private Context mContext;

    public void setProgressListener(ProgressUploadCallback progressListener) {
        this.progressListener = progressListener;
    }

    public ProgressUploadPresenter(Context mContext, ProgressUploadCallback progressListener) {
        this.mContext = mContext;
        this.progressListener = progressListener;
    }

    public void uploadProgress(String detailedProjectId, String progress, String longitude, String latituie, String year, String group){
        LoginBean.DataBean dataBean=LoginSession.getInstance(mContext).loadLogin();
        com.b.a.a_2.bz("http://service.example/Server/Api/special/addProgress")
                .bQ(this)
                .b("detailed_project_id",detailedProjectId)
                .b("progress",progress)
                .b("user_id",""+dataBean.getUser_id())
                .b("access_token",dataBean.getAccess_token())
                .b("file_type",1)
                .b("longitude",longitude)
                .b("latitude",latituie)
                .b("year",year)
                .b("group",group)
                .a(new com.b.a.c.c() {
                    @Override
                    public void a(String s, Call call, Response response) {
                        progressListener.onUploaded(s);
                    }
                });
    }
    public interface ProgressUploadCallback{
        void onUploaded(String result);
    }
}
