/*
 * Requests a paged village list by keyword, or searches villages in an area, and passes the
 * results to a VillageListView on the main thread. Each request has its own handler: the paged
 * list calls showVillages, while the search calls refreshVillages and toasts a hint when the total
 * count is "0". Both handlers treat "203" alike, clearing the stored login, starting the login
 * screen and finishing the current Activity. So the context has to be an Activity. Other codes
 * toast the server message, and request failures go to showMessage.
 */
package com.elvifen.qxjzfp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.elvifen.qxjzfp.javabean.poormanage.VillageListbean;
import com.elvifen.qxjzfp.supportpoor.LoginActivity;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import static rx.android.schedulers.AndroidSchedulers.mainThread;

// Loads and searches the village list
public class VillageListLoader {

    /**
     * Must be an Activity, since both handlers call finish() on it after a "203" code.
     */
    private Context mContext;
    private VillageListView listener;

    public VillageListLoader(VillageListView v, Context context) {
        listener = v;
        mContext = context;
    }

    /**
     * The page and keyword are passed to ServerApi unchanged.
     */
    public void fetchVillageList(int page, String keyword) {
        Subscription subscription = new ServerApi(mContext).villageList(page, keyword).observeOn(mainThread())
            .subscribe(new Observer() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(Object o) {
                    handleResponse((String) o);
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
        // Every response is logged in full.
        Log.v("ssss", response);
        try {
            if ("100".equals(JsonUtils.getResultCode(response))) {
                VillageListbean villageListbean = new Gson()
                    .fromJson(response, VillageListbean.class);
                if (listener != null) {
                    // There is no count check here, unlike the search handler, so an empty page
                    // reaches showVillages with no hint.
                    listener.showVillages(villageListbean.getVillage()
                        .getVillages());
                }
            } else if ("203".equals(JsonUtils.getResultCode(response))) {
                // 203: clear the stored login and return to the login screen
                LoginSession.getInstance(mContext).clearLogin();
                // The login screen is started before finish(), so it opens as this Activity
                // closes.
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                ((Activity) mContext).finish();
            } else {
                // Any other code shows the server message.
                Toast.makeText(mContext, JsonUtils.getResultMessage(response), Toast.LENGTH_SHORT)
                    .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Results go through handleUpdateResponse to refreshVillages rather than showVillages.
     */
    public void searchVillages(String areaId, String keyword) {
        Subscription subscription = new ServerApi(mContext).searchVillage(areaId, keyword)
            .observeOn(mainThread())
            .subscribe(new Observer() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(Object o) {
                    handleUpdateResponse((String) o);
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

    private void handleUpdateResponse(String response) {
        try {
            if ("100".equals(JsonUtils.getResultCode(response))) {
                VillageListbean villageListbean = new Gson()
                    .fromJson(response, VillageListbean.class);
                if (listener != null) {
                    // "0".equals(...) keeps a null total_num from throwing. For example, "0"
                    // toasts the hint and still passes the list to refreshVillages.
                    if ("0".equals(villageListbean.getVillage()
                        .getTotal_num())) {
                        ToastUtils.showShortToast("请正确输入查询条件");
                    }
                    listener.refreshVillages(villageListbean.getVillage()
                        .getVillages());
                }
            } else if ("203".equals(JsonUtils.getResultCode(response))) {
                // The same "203" handling as handleResponse; neither handler toasts the message
                // before leaving.
                LoginSession.getInstance(mContext).clearLogin();
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                ((Activity) mContext).finish();
            } else {
                Toast.makeText(mContext, JsonUtils.getResultMessage(response), Toast.LENGTH_SHORT)
                    .show();
            }
        } catch (JSONException e) {
            // An unreadable code is printed only, and the view is not told.
            e.printStackTrace();
        }
    }
}
