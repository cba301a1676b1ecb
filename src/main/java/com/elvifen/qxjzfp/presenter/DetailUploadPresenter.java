/*
 * Sends one detail record to the server's detailed-create endpoint as a form POST through OkGo,
 * then hands the raw response body to a DetailUploadCallback. The form carries the caller's fields
 * plus the user id and access token of the saved login. A callback must be in place, given to the
 * constructor or to setUploadListener, before the response arrives, because onSuccess calls it
 * without a null check.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.utils.LoginSession;

import okhttp3.Call;
import okhttp3.Response;

public class DetailUploadPresenter {
    /**
     * Receives the raw response string on success; the constructor sets it and setUploadListener
     * can replace it.
     */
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
        // Reads the saved login on each upload, so the request carries whatever user id and token
        // are stored at call time.
        LoginBean.DataBean dataBean=LoginSession.getInstance(mContext).loadLogin();
        OkGo.post("https://service.example/Server/Api/detailed/create")
                .tag(this)
                .params("title",title)
                .params("content",content)
                .params("code",code)
                .params("code_type",codeType)
                .params("group",group)
                .params("user_id",""+dataBean.getUser_id())
                .params("access_token",dataBean.getAccess_token())
                .params("longitude",longitude)
                .params("latitude",latitude)
                .params("file_type",1)
                .params("year",year)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Only the success path is overridden, so the listener hears nothing when
                        // the request fails.
                        uploadListener.onUploaded(s);
                    }
                });
    }
    public interface DetailUploadCallback{
        void onUploaded(String result);
    }
}
