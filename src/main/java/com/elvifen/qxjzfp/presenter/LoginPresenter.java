/*
 * Logs a user in and sets up local state before opening the main screen. login rejects an empty
 * account or password, then subscribes to the static ServerApi.login, showing loading when the
 * subscription starts. On a "100" reply it saves the session, stores a UserInfoBean in ObjectPrefs
 * and the username in SPUtils, and replaces the favorites store with the server's attention list
 * on a background thread. It then opens MainActivity and finishes the login Activity. Any other
 * code is reported as wrong credentials.
 */
package com.elvifen.qxjzfp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.qxjzfp.dao.FavoriteManager;
import com.elvifen.qxjzfp.entity.FavoriteBean;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.UserInfoBean;
import com.elvifen.qxjzfp.supportpoor.MainActivity;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.utils.ObjectPrefs;
import com.elvifen.qxjzfp.utils.ServerApi;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

/**
 * Both fields are set once in the constructor; the view may be null, and each use checks for that.
 */
public class LoginPresenter {
    private PlainView plainView;
    private Context mContext;

    public LoginPresenter(PlainView plainView, Context context) {
        this.plainView = plainView;
        this.mContext = context;
    }

    public void login(String accout, String psw) {
        // Blank input is caught before any network work, so no request or loading indicator is
        // started.
        if (EmptyUtils.isEmpty(accout) || EmptyUtils.isEmpty(psw)) {
            ToastUtils.showShortToast("用户名或者密码不能为空");
            return;
        }
        // doOnSubscribe sits before observeOn, so showLoading runs on the thread that subscribes,
        // which is the caller's thread here.
        Subscription subscription = ServerApi.login(accout, psw).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                if (plainView != null)
                    plainView.showLoading();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {


            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Every exit path from a request calls hideLoading, so the indicator started in
                // doOnSubscribe never stays on screen.
                if (plainView != null) {
                    plainView.hideLoading();
                    plainView.showMessage(e.toString());
                }
            }

            private void handleResult(String s) {
                try {
                    // Only code "100" is treated as a successful login; the reply is then mapped
                    // into LoginBean with Gson.
                    if ("100".equals(JsonUtils.getCode(s))) {
                        final LoginBean loginBean = new Gson().fromJson(s, LoginBean.class);
                        final LoginSession loginSession = LoginSession.getInstance(mContext);
                        // The session is saved before anything else, so later screens and requests
                        // can read it once MainActivity starts.
                        loginSession.saveLogin(loginBean);
                        UserInfoBean userInfoBean = new UserInfoBean();
                        userInfoBean.setName(loginBean.getData().getName());
                        userInfoBean.setPhone(loginBean.getData().getMobile());
                        userInfoBean.setRemark(loginBean.getData().getRemark());
                        userInfoBean.setPostion(loginBean.getData().getPosition());
                        userInfoBean.setAcssToken(loginBean.getData().getAccess_token());

                        // The username goes to the "login_name" preferences, while the profile
                        // fields are kept separately as one object under "userinfo".
                        SPUtils spUtils = new SPUtils("login_name");
                        spUtils.putString("name", loginBean.getData().getUsername());
                        ObjectPrefs objectPrefs = new ObjectPrefs(mContext, "userdata");
                        objectPrefs.setObject("userinfo", userInfoBean);

                        // The favorites store is cleared on every successful login, even when the
                        // new user has no attention objects, so no earlier user's entries remain.
                        final FavoriteManager favoriteManager = FavoriteManager.getInstance(mContext);
                        favoriteManager.clear();
                        // The copy thread is started only when the server sent a non-empty
                        // attention list.
                        if (EmptyUtils.isNotEmpty(loginBean.getData().getAttention_objects())) {
                            // The conversion and bulk insert run on a plain background thread, so
                            // MainActivity may start before the favorites are fully written.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    List<LoginBean.DataBean.AttentionObjectsBean> objectList = loginBean.getData().getAttention_objects();
                                    List<FavoriteBean> favoriteBeanList = new ArrayList<FavoriteBean>();
                                    for (int i = 0; i < objectList.size(); i++) {
                                        // The object code is parsed as the long id. An entry whose
                                        // code is not a plain number is skipped.
                                        FavoriteBean favoriteBean;
                                        try {
                                            // For an object code of "1024", the entry becomes a
                                            // FavoriteBean with id 1024, code "1024" and the
                                            // attention type.
                                            favoriteBean = new FavoriteBean(Long.valueOf(Long.parseLong(objectList.get(i).getObject_code())), objectList.get(i).getObject_code(), objectList.get(i).getAttention_type());
                                        } catch (NumberFormatException e) {
                                            continue;
                                        }
                                        favoriteBeanList.add(favoriteBean);
                                    }
                                    // All converted entries are inserted in one call after the
                                    // loop.
                                    favoriteManager.addAll(favoriteBeanList);
                                }
                            });
                            thread.start();
                        }


                        if (plainView != null)
                            plainView.hideLoading();
                        // The context must be an Activity, because it is cast to finish the login
                        // screen after MainActivity starts.
                        mContext.startActivity(new Intent(mContext, MainActivity.class));
                        ((Activity) mContext).finish();
                    } else {
                        // Every non-"100" code shows the same wrong-credentials toast; the
                        // server's own message is not shown.
                        ToastUtils.showShortToast("账号或密码错误！");
                        if (plainView != null)
                            plainView.hideLoading();
                    }

                } catch (JSONException e) {
                    // A reply whose code cannot be read is shown to the view as the exception
                    // text, and loading is hidden.
                    e.printStackTrace();
                    if (plainView != null) {
                        plainView.hideLoading();
                        plainView.showMessage(e.toString());
                    }
                }
            }
        });
        CompositeSubscription mSubscription = new CompositeSubscription();
        mSubscription.add(subscription);
    }
}
