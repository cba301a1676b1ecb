package com.elvifen.qxjzfp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import b.e_2;
import b.j;

import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.qxjzfp.javabean.NoticeListBean;
import com.elvifen.qxjzfp.supportpoor.LoginActivity;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

/**
 * Loads notices of one type per page, with a ping check first and code "203" sending the user back
 * to login.
 */
public class NoticePresenter {
    private NoticeView noticeView;
    private Context mContext;

    public NoticePresenter(Context context,NoticeView view){
        this.mContext = context;
        this.noticeView = view;
    }

    public void loadNotices(String type,int page){

        // Without a reachable network, no request is made and the view is switched to content.
        boolean mIsConnect = NetworkUtils.isAvailableByPing();
        if (mIsConnect) {
            j subscription = new ServerApi(mContext).noticeList(type,page)
                    .a(new b.c.a_2() {
                        @Override
                        public void UM() {
                            if (noticeView != null) {
                                noticeView.showRetry();
                            }
                        }
                    })
                    .a(b.a.b.a_2.aby())
                    .a(new e_2() {
                        @Override
                        public void Sr() {

                        }

                        @Override
                        public void w(Throwable e) {
                            noticeView.showError();
                        }

                        @Override
                        public void bS(Object o) {
                            handleResult((String) o);
                        }

                        private void handleResult(String s) {
                            // The full response body is logged at info level under the tag "--".
                            Log.i("--",s);
                            try {
                                if ("100".equals(JsonUtils.getCode(s))) {
                                    NoticeListBean noticeBean = new com.google.a.f().a(s,NoticeListBean.class);
                                    if (noticeView != null) {
                                        // Only total_num "0" counts as empty; any other value
                                        // shows the list.
                                        if (noticeBean.getData().getTotal_num().equals("0")) {
                                            noticeView.showEmpty();
                                        } else {

                                            noticeView.showContent();
                                            noticeView.showNotices(noticeBean.getData().getNotice());
                                        }
                                    }
                                } else if("203".equals(JsonUtils.getCode(s))){
                                    // Code "203" clears the stored login, opens LoginActivity and
                                    // finishes this Activity without a toast; mContext must be an
                                    // Activity.
                                    LoginSession loginSession = LoginSession.getInstance(mContext);
                                    loginSession.clearLogin();
                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                    ((Activity) mContext).finish();
                                }
                                else {
                                    // Other codes only toast the server message.
                                    ToastUtils.showShortToast(JsonUtils.getMessage(s));

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            b.h.b_2 mSubscription = new b.h.b_2();
            mSubscription.b(subscription);
        }else{
            noticeView.showContent();
        }




    }
}
