/*
 * Fetches one page of heart-help entries for a keyword and reports it through the nested
 * HeartHelpCallback on the main thread. A "100" response is parsed with Gson and passed along with
 * an isEmpty flag, which is set when the total count is "0". Other result codes produce no
 * callback at all. A request error reaches the callback as a new empty list flagged as not empty.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.elvifen.qxjzfp.javabean.HeartHelpBean;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import static rx.android.schedulers.AndroidSchedulers.mainThread;

// Loads the heart-help list
public class HeartHelpLoader {

    public interface HeartHelpCallback {

        /**
         * isEmpty reflects the server's total count, not the size of the list.
         */
        void onHeartHelpLoaded(List<HeartHelpBean.DataBean.HeartBean> heartBeen, boolean isEmpty);
    }

    private Context mContext;
    private HeartHelpCallback listener;

    public HeartHelpLoader(HeartHelpCallback listener, Context context) {
        mContext = context;
        this.listener = listener;
    }

    /**
     * The keyword and page go to ServerApi unchanged.
     */
    public void loadHeartHelp(String keyword, int page) {
        Subscription subscription = new ServerApi(mContext).aixinbangfuList(keyword, page)
            .observeOn(mainThread())
            .subscribe(new Observer() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(Object o) {
                    handleResponse((String) o);
                }

                // Failures are logged and reported as an empty list.
                @Override
                public void onError(Throwable e) {
                    Log.e("s", "heart help load failed", e);
                    if (listener != null) {
                        // A fresh list rather than null is passed, so callers can iterate it
                        // directly.
                        listener.onHeartHelpLoaded(new ArrayList<HeartHelpBean.DataBean.HeartBean>(), false);
                    }
                }
            });
        new CompositeSubscription(subscription);
    }

    private void handleResponse(String response) {
        // The raw response is logged in full before parsing.
        Log.v("s", response);
        try {
            // Codes other than "100" give no callback, so a caller waiting on one gets nothing.
            if ("100".equals(JsonUtils.getResultCode(response))) {
                Gson gson = new Gson();
                HeartHelpBean heartHelpBean = gson.fromJson(response, HeartHelpBean.class);
                if (listener != null) {
                    // For example, total_num "0" gives (list, true) and "5" gives (list, false).
                    if (heartHelpBean.getData()
                        .getTotal_num()
                        .equals("0")) {
                        listener.onHeartHelpLoaded(heartHelpBean.getData()
                            .getList(), true);
                    } else {
                        listener.onHeartHelpLoaded(heartHelpBean.getData()
                            .getList(), false);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
