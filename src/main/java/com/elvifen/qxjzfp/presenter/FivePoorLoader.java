/*
 * Requests one page of five-poor persons from either of two server endpoints for a town and
 * village, and routes both responses through one handler on the main thread. A "100" response is
 * parsed with Gson and the whole list goes to the view, with no empty flag. A "203" code shows the
 * message, clears the stored login and starts the login screen from the context cast to Activity;
 * other codes toast the message. Request failures are logged and toasted, and the view is not
 * told.
 */
package com.elvifen.qxjzfp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elvifen.qxjzfp.javabean.poormanage.FiveBean;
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

// Loads five-poor person lists
public class FivePoorLoader {
    /**
     * Must be an Activity, because handleResponse casts it on a "203" code.
     */
    private Context mContext;
    private FivePoorListView listener;

    public FivePoorLoader(Context context, FivePoorListView listener) {
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * The page comes first here, and the town and village values go to ServerApi unchanged.
     */
    public void loadFivePoorList(int page, String townValue, String villageValue) {
        Subscription subscription = new ServerApi(mContext).villagePrincipalList(page, townValue, villageValue).observeOn(mainThread())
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
                    // Failures are logged and shown to the user.
                    Log.v("err", e.toString());
                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT)
                        .show();
                }
            });
        new CompositeSubscription().add(subscription);
    }

    /**
     * Takes the same parameters as loadFivePoorList but uses a different endpoint. Once the
     * results reach showFivePoorPersons, nothing tells the two apart.
     */
    public void searchFivePoorList(int page, String townValue, String villageValue) {
        Subscription subscription = new ServerApi(mContext).principalHouseList(page, townValue, villageValue).observeOn(mainThread())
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
                    // Failures are handled the same way as in loadFivePoorList.
                    Log.v("err", e.toString());
                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT)
                        .show();
                }
            });
        new CompositeSubscription().add(subscription);
    }

    private void handleResponse(String response) {
        try {
            if ("100".equals(JsonUtils.getResultCode(response))) {
                Gson gson = new Gson();
                FiveBean fiveBean = gson.fromJson(response, FiveBean.class);
                List<FiveBean.DataBean.FivePoorPerson> fivePoorPersons = fiveBean.getData()
                    .getList();
                // No count check is made, so an empty page reaches showFivePoorPersons like any
                // other.
                listener.showFivePoorPersons(fivePoorPersons);
            } else if ("203".equals(JsonUtils.getResultCode(response))) {
                // 203: clear the stored login and return to the login screen
                Toast.makeText(mContext, JsonUtils.getResultMessage(response), Toast.LENGTH_SHORT)
                    .show();
                // Cleared after the toast and before the login screen starts, so that screen sees
                // no stored session.
                LoginSession.getInstance(mContext).clearLogin();
                ((Activity) mContext).startActivity(new Intent(mContext, LoginActivity.class));
            } else {
                // Any other code shows the server message only.
                Toast.makeText(mContext, JsonUtils.getResultMessage(response), Toast.LENGTH_SHORT)
                    .show();
            }
        } catch (JSONException e) {
            // An unreadable code is printed only; no toast appears.
            e.printStackTrace();
        }
    }
}
