/*
 * Loads one page of the full detail list and hands it to a BasicView. loadBasicPage requests the
 * page, switches to the main thread, and parses the string reply. A "100" reply is parsed with
 * Gson into BasicBean, and its detail list and emptiness flag go to showDetails. A "203" reply
 * toasts the message, clears the stored login and opens LoginActivity. Any other code only toasts
 * the server message.
 */
package com.elvifen.qxjzfp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.elvifen.qxjzfp.javabean.poormanage.BasicBean;
import com.elvifen.qxjzfp.supportpoor.LoginActivity;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.utils.ServerApi;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class BasicPagePresenter {
    private Context mContext;
    private BasicView basicView;

    public BasicPagePresenter(Context context, BasicView basicView) {
        this.mContext = context;
        this.basicView = basicView;
    }

    /**
     * The page number is passed straight to ServerApi.detailedMineAll; no range check happens
     * here.
     */
    public void loadBasicPage(int page) {
        Subscription subscription = new ServerApi(mContext)
                .detailedMineAll(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError guards against a missing view before showing the exception text.
                        if (basicView != null) {
                            basicView.showMessage(e.toString());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }


                    private void handleResult(String s) {
                        try {
                            // The reply is read twice: JsonUtils reads the code, and Gson then
                            // maps the whole string into BasicBean.
                            if ("100".equals(JsonUtils.getCode(s))) {
                                BasicBean basicBean = new Gson().fromJson(s, BasicBean.class);
                                List<BasicBean.DataBean.DetailBean> detailBeanList = basicBean.getData().getDetailBean();
                                // The empty flag comes from total_num rather than the list size: a
                                // total_num of "0" yields showDetails(list, true), and "12" yields
                                // showDetails(list, false).
                                if (basicBean.getData().getTotal_num().equals("0")) {
                                    basicView.showDetails(detailBeanList, true);
                                } else {
                                    basicView.showDetails(detailBeanList, false);
                                }
                            } else if ("203".equals(JsonUtils.getCode(s))) {
                                // Code "203" shows the server message, then wipes the saved
                                // session before starting LoginActivity.
                                Toast.makeText(mContext, JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                LoginSession loginSession = LoginSession.getInstance(mContext);
                                // The context is cast to Activity to start the login screen, so
                                // this presenter must be built with an Activity context; the
                                // current screen is not finished here.
                                loginSession.clearLogin();
                                ((Activity) mContext).startActivity(new Intent(mContext, LoginActivity.class));
                            } else {
                                Toast.makeText(mContext, JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that cannot be parsed is reported to the view as the
                            // exception text.
                            basicView.showMessage(e.toString());
                        }
                    }


                });


        // The subscription is added to a fresh local composite that is not kept by the presenter.
        CompositeSubscription mSubscription = new CompositeSubscription();
        mSubscription.add(subscription);
    }



}
