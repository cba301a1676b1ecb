/*
 * Changes the logged-in user's password and sends the user back to login afterwards.
 * changePassword checks three things locally: that no field is empty, that the new password
 * matches its confirmation, and that its length is 6 to 30. Only then does it call
 * ServerApi.updatePassword, with loading shown when the subscription starts. A "100" reply toasts
 * the result, clears the session, opens LoginActivity and finishes the current Activity. A "203"
 * reply clears the session and opens login without finishing, and other codes only toast the
 * server message.
 */
package com.elvifen.qxjzfp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.qxjzfp.supportpoor.LoginActivity;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

//修改密码业务逻辑
public class PasswordPresenter {
    /**
     * The same context is kept twice, once as a Context and once cast to Activity, so it can start
     * and finish screens.
     */
    private Context mContext;
    private Activity activity;
    private PlainListView plainListView;

    public PasswordPresenter(Context context, PlainListView plainView) {
        this.mContext = context;
        // The cast runs in the constructor, so a non-Activity context fails here with
        // ClassCastException rather than later.
        activity = ((Activity) mContext);
        this.plainListView = plainView;
    }
    public void changePassword(String oldpwd, String newpwd, String confirmpwd) {

        // All three fields must be non-empty before any other check runs.
        if (EmptyUtils.isEmpty(oldpwd) || EmptyUtils.isEmpty(newpwd) || EmptyUtils.isEmpty(confirmpwd)) {
            ToastUtils.showShortToast("新，旧密码不能为空");
            return;
        }
        // The match check runs before the length check, so mismatched input is reported as a
        // mismatch even when it is also too short.
        if(!newpwd.equals(confirmpwd)){
            ToastUtils.showShortToast("密码不与新密码一致");
            return;
        }
        // Length limits are inclusive: "abc12" (5 characters) is rejected, while 6 and 30
        // characters pass.
        if (newpwd.length()<6||newpwd.length()>30){
            ToastUtils.showShortToast("密码长度应在6—30位之间");
            return;
        }

        // The confirmation field is checked only locally; just the old and new passwords are sent.
        Subscription subscription = new ServerApi(mContext)
                .updatePassword(oldpwd, newpwd)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Loading starts at subscription time, on the subscribing thread, because
                        // doOnSubscribe comes before observeOn.
                        if (plainListView != null){
                            plainListView.showLoading();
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
                        // onError only shows the exception text; hideLoading is called only from
                        // handleResult.
                        plainListView.showMessage(e.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    private void handleResult(String s) {
                        // Loading is hidden first, so every reply that reaches handleResult ends
                        // the indicator whatever its code.
                        plainListView.hideLoading();
                        try {
                            // A successful change ends the session: the user must log in again
                            // with the new password, and the current screen is finished.
                            if ("100".equals(JsonUtils.getCode(s))) {
                                ToastUtils.showShortToast("修改密码"+JsonUtils.getMessage(s));
                                LoginSession loginSession = LoginSession.getInstance(mContext);
                                loginSession.clearLogin();
                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                activity.finish();
                            } else if("203".equals(JsonUtils.getCode(s))){
                                ToastUtils.showShortToast( JsonUtils.getMessage(s));
                                LoginSession loginSession = LoginSession.getInstance(mContext);
                                loginSession.clearLogin();
                                activity.startActivity(new Intent(mContext, LoginActivity.class));
                            }
                            else {
                                ToastUtils.showShortToast( JsonUtils.getMessage(s));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        // The subscription goes into a local composite that the presenter does not keep.
        CompositeSubscription mSubscription = new CompositeSubscription();
        mSubscription.add(subscription);
    }




}
