/*
 * Fetches one page of the attention list and drives a view through its loading, content, empty and
 * error states. A ping check gates the request, and with no reachable network the view goes
 * straight to the error state without any request. On a "100" response the parsed bean is split by
 * its count: "0" shows the empty state, and any other value passes the results and then shows the
 * content. Other result codes only show the server message as a toast.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.elvifen.qxjzfp.javabean.AttentionBean;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

import static rx.android.schedulers.AndroidSchedulers.mainThread;

// Loads the attention list when the network is reachable
public class AttentionListLoader {

    private Context mContext;
    private AttentionListView listener;

    public AttentionListLoader(Context context, AttentionListView listener) {
        mContext = context;
        this.listener = listener;
    }

    public void loadAttentions(int page) {
        // The ping check happens before subscribing, so when offline showLoading is never called.
        if (NetworkUtils.isAvailableByPing()) {
            Subscription subscription = new ServerApi(mContext).favoriteList(page)
                .doOnSubscribe(new Action0() {
                    // showLoading fires when the subscription starts, before any response arrives.
                    @Override
                    public void call() {
                        if (listener != null) {
                            listener.showLoading();
                        }
                    }
                })
                .observeOn(mainThread())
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
                        // Failures are logged, the loading state is hidden and the error state is
                        // shown.
                        Log.v("err", e.toString());
                        if (listener != null) {
                            listener.hideLoading();
                            listener.showNetworkError();
                        }
                    }
                });
            new CompositeSubscription().add(subscription);
        } else {
            // Offline path: loading was never shown, so only the error state is set.
            listener.showNetworkError();
        }
    }

    private void handleResponse(String response) {
        try {
            if ("100".equals(JsonUtils.getResultCode(response))) {
                Gson gson = new Gson();
                AttentionBean attentionBean = gson.fromJson(response, AttentionBean.class);
                if (listener != null) {
                    // hideLoading runs before both the empty and the content state, so the loading
                    // indicator never stays under either one.
                    listener.hideLoading();
                    // getNums is compared as a string. For example, nums "0" calls showEmpty,
                    // while nums "3" takes the else branch and shows results then content.
                    if (attentionBean.getData()
                        .getNums()
                        .equals("0")) {
                        listener.showEmpty();
                    } else {
                        listener.showAttentions(attentionBean.getData()
                            .getResults());
                        listener.showContent();
                    }
                }
            } else {
                // On this path the loading state is not hidden; only a toast with the server
                // message appears.
                ToastUtils.showShortToast(JsonUtils.getResultMessage(response));
            }
        } catch (JSONException e) {
            // A result code that can't be read is printed, and the view stays in its current
            // state.
            e.printStackTrace();
        }
    }
}
