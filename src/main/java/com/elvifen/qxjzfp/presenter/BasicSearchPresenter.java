/*
 * Searches the detail list by name, one page at a time, and hands the results to a BasicView.
 * searchBasic sends the name and page to ServerApi.detailedMine and reads the string reply on the
 * main thread. A "100" reply is mapped with Gson, and its list goes to showDetails with an
 * emptiness flag taken from total_num. A "203" reply clears the stored login, opens LoginActivity
 * and finishes the current Activity. Other codes toast the server message.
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

public class BasicSearchPresenter {
    private Context mContext;
    private BasicView basicView;

    public BasicSearchPresenter(Context context, BasicView basicView) {
        this.mContext = context;
        this.basicView = basicView;
    }



    /**
     * The name and page are passed to the server unchanged; an empty name is not rejected here.
     */
    public void searchBasic(String name,int page) {

        Subscription subscription = new ServerApi(mContext)
                .detailedMine(name,page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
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
                            // Only code "100" is parsed into BasicBean; other replies never reach
                            // Gson.
                            if ("100".equals(JsonUtils.getCode(s))) {
                                BasicBean basicBean = new Gson().fromJson(s, BasicBean.class);
                                List<BasicBean.DataBean.DetailBean> detailBeanList = basicBean.getData().getDetailBean();
                                // A total_num of "0" marks the result as empty even though the
                                // list is still passed through; any other value passes false.
                                if (basicBean.getData().getTotal_num().equals("0")) {
                                    basicView.showDetails(detailBeanList, true);
                                } else {
                                    basicView.showDetails(detailBeanList, false);
                                }
                            } else if ("203".equals(JsonUtils.getCode(s))) {
                                // On "203" the message is toasted before the session is cleared,
                                // so the user sees why they are sent back to login.
                                Toast.makeText(mContext, JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                LoginSession loginSession = LoginSession.getInstance(mContext);
                                loginSession.clearLogin();
                                // The context must be an Activity, because it is cast here to
                                // start the login screen and to finish itself.
                                Activity exitActivity = ((Activity) mContext);
                                exitActivity.startActivity(new Intent(mContext, LoginActivity.class));
                                // Finishing after startActivity removes the search screen, so back
                                // navigation does not return to it once the session is gone.
                                exitActivity.finish();
                            } else {
                                Toast.makeText(mContext, JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parse failures reach the view only if one is attached.
                            if (basicView != null) {
                                basicView.showMessage(e.toString());
                            }
                        }
                    }
                });
        CompositeSubscription mSubscription = new CompositeSubscription();
        mSubscription.add(subscription);
    }

}
