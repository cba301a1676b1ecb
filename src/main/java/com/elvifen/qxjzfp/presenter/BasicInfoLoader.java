/*
 * Requests detail records by three routes and feeds every response through one shared handler on
 * the main thread. The routes are a filtered paged list with search text, a paged list by record
 * type, and a group list by name. The handler parses a "100" response into BasicBean and passes
 * the detail list with a flag that is true when the total count is "0". A "203" code shows the
 * message, clears the stored login and opens the login screen; any other code only shows the
 * message. Request errors and unreadable result codes go to the view's showMessage.
 */
package com.elvifen.qxjzfp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elvifen.qxjzfp.javabean.poormanage.BasicBean;
import com.elvifen.qxjzfp.supportpoor.LoginActivity;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.utils.ServerApi;

import java.util.List;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import static rx.android.schedulers.AndroidSchedulers.mainThread;

public class BasicInfoLoader {

    /**
     * Must be an Activity for the "203" path, which casts it to start the login screen; it is also
     * used for toasts and ServerApi.
     */
    private Context mContext;
    private BasicView listener;

    public BasicInfoLoader(Context context, BasicView listener) {
        mContext = context;
        this.listener = listener;
    }

    /**
     * All three request methods share handleResponse, so results from overlapping calls reach
     * showDetails in arrival order, with nothing to say which call made them.
     */
    public void loadBasicDetails(String townValue, String villageValue, String recordType, int page, String searchContent) {
        Subscription subscription = new ServerApi(mContext).detailedList(townValue, villageValue, recordType, page, searchContent).observeOn(mainThread())
            .subscribe(new Observer() {
                @Override
                public void onNext(Object o) {
                    handleResponse((String) o);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if (listener != null) {
                        // A transport failure arrives here as the exception's text.
                        listener.showMessage(e.toString());
                    }
                }
            });
        new CompositeSubscription().add(subscription);
    }

    /**
     * Unlike loadBasicDetails, no search text is sent.
     */
    public void searchBasicDetails(String townValue, String villageValue, String recordType, int page) {
        Subscription subscription = new ServerApi(mContext).detailedInfo(townValue, villageValue, recordType, page).observeOn(mainThread())
            .subscribe(new Observer() {
                @Override
                public void onNext(Object o) {
                    handleResponse((String) o);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if (listener != null) {
                        listener.showMessage(e.toString());
                    }
                }
            });
        new CompositeSubscription().add(subscription);
    }

    /**
     * No page number: the group list is asked for by town, village and name only.
     */
    public void queryBasicDetails(String townValue, String villageValue, String name) {
        Subscription subscription = new ServerApi(mContext).detailedGroupList(townValue, villageValue, name).observeOn(mainThread())
            .subscribe(new Observer() {
                @Override
                public void onNext(Object o) {
                    handleResponse((String) o);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if (listener != null) {
                        listener.showMessage(e.toString());
                    }
                }
            });
        new CompositeSubscription().add(subscription);
    }

    private void handleResponse(String response) {
        try {
            if ("100".equals(JsonUtils.getResultCode(response))) {
                Gson gson = new Gson();
                BasicBean basicBean = gson.fromJson(response, BasicBean.class);
                List<BasicBean.DataBean.DetailBean> detailBeanList = basicBean.getData()
                    .getDetailBean();
                // Total_num is a string. For example, "0" gives showDetails(list, true) and "12"
                // gives showDetails(list, false); the list is passed either way.
                if (basicBean.getData()
                    .getTotal_num()
                    .equals("0")) {
                    listener.showDetails(detailBeanList, true);
                } else {
                    listener.showDetails(detailBeanList, false);
                }
            } else if ("203".equals(JsonUtils.getResultCode(response))) {
                // 203: clear the stored login and return to the login screen
                Toast.makeText(mContext, JsonUtils.getResultMessage(response), Toast.LENGTH_SHORT)
                    .show();
                // The login is cleared before the login screen starts, so that screen sees no
                // stored session.
                LoginSession.getInstance(mContext).clearLogin();
                ((Activity) mContext).startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                // For other codes only the message is shown; showDetails is not called, so the
                // view keeps its previous data.
                Toast.makeText(mContext, JsonUtils.getResultMessage(response), Toast.LENGTH_SHORT)
                    .show();
            }
        } catch (JSONException e) {
            // An unreadable code is both printed and reported through showMessage.
            e.printStackTrace();
            if (listener != null) {
                listener.showMessage(e.toString());
            }
        }
    }
}
