/*
 * Posts a progress entry for one detailed project to the addProgress endpoint through OkGo, then
 * passes the raw response body to a ProgressUploadCallback. Besides the caller's progress,
 * location, year and group, the form carries the saved login's user id and access token. The
 * callback must be set, through the constructor or setProgressListener, before the response
 * arrives; only successful responses reach it.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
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

    /**
     * The parameter latituie is sent under the form name "latitude".
     */
    public void uploadProgress(String detailedProjectId, String progress, String longitude, String latituie, String year, String group){
        // Reads the saved login on each call, so the current user id and token go with the
        // request.
        LoginBean.DataBean dataBean=LoginSession.getInstance(mContext).loadLogin();
        OkGo.post("https://service.example/Server/Api/special/addProgress")
                .tag(this)
                .params("detailed_project_id",detailedProjectId)
                .params("progress",progress)
                .params("user_id",""+dataBean.getUser_id())
                .params("access_token",dataBean.getAccess_token())
                .params("file_type",1)
                .params("longitude",longitude)
                .params("latitude",latituie)
                .params("year",year)
                .params("group",group)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Called without a null check, so progressListener must be non-null by the
                        // time a success arrives. Failed requests do not reach it.
                        progressListener.onUploaded(s);
                    }
                });
    }
    public interface ProgressUploadCallback{
        void onUploaded(String result);
    }
}
