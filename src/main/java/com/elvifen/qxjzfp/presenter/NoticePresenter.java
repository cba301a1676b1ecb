/*
 * Loads one page of notices of a given type and drives the view's display states. loadNotices
 * first checks connectivity by ping; offline, it only switches the view to content and sends
 * nothing. Online, it calls showRetry when the subscription starts, then parses the reply on the
 * main thread. A "100" reply shows empty or the notice list, depending on total_num. A "203" reply
 * clears the session, opens LoginActivity and finishes the current Activity, other codes toast the
 * message, and transport errors call showError.
 */
package com.elvifen.qxjzfp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.qxjzfp.javabean.NoticeListBean;
import com.elvifen.qxjzfp.supportpoor.LoginActivity;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.utils.ServerApi;
import com.google.gson.Gson;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public class NoticePresenter {
    private NoticeView noticeView;
    private Context mContext;

    public NoticePresenter(Context context,NoticeView view){
        this.mContext = context;
        this.noticeView = view;
    }

    /**
     * The type and page go to ServerApi.noticeList unchanged.
     */
    public void loadNotices(String type,int page){

        // The ping check decides between sending a request and only restoring the content state.
        boolean mIsConnect = NetworkUtils.isAvailableByPing();
        if (mIsConnect) {
            Subscription subscription = new ServerApi(mContext).noticeList(type,page)
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            if (noticeView != null) {
                                // showRetry is the in-flight state; it is replaced by error, empty
                                // or content once the request ends.
                                noticeView.showRetry();
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any transport failure switches the view to its error state.
                            noticeView.showError();
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResult((String) o);
                        }

                        private void handleResult(String s) {
                            // The raw reply is logged at info level before it is parsed.
                            Log.i("--",s);
                            try {
                                if ("100".equals(JsonUtils.getCode(s))) {
                                    NoticeListBean noticeBean = new Gson().fromJson(s,NoticeListBean.class);
                                    if (noticeView != null) {
                                        // A total_num of "0" shows the empty state, and any other
                                        // value shows the list.
                                        if (noticeBean.getData().getTotal_num().equals("0")) {
                                            noticeView.showEmpty();
                                        } else {

                                            // Here content is shown before the notices are set,
                                            // the opposite order from the news presenter.
                                            noticeView.showContent();
                                            noticeView.showNotices(noticeBean.getData().getNotice());
                                        }
                                    }
                                } else if("203".equals(JsonUtils.getCode(s))){
                                    // On "203" the session is cleared and the user is sent to
                                    // login; the context must be an Activity, because it is cast
                                    // to finish.
                                    LoginSession loginSession = LoginSession.getInstance(mContext);
                                    loginSession.clearLogin();
                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                    ((Activity) mContext).finish();
                                }
                                else {
                                    ToastUtils.showShortToast(JsonUtils.getMessage(s));

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            CompositeSubscription mSubscription = new CompositeSubscription();
            mSubscription.add(subscription);
        }else{
            // Offline, the view leaves its loading state and keeps whatever it already shows, and
            // no request is made.
            noticeView.showContent();
        }




    }
}
