/*
 * Fetches the project list for a type and drives a view through the loading and result states on
 * the main thread. A "100" response is parsed with Gson and the loading state is hidden. A long
 * toast appears when the total count is "0", and the list goes to showProjects whatever the count.
 * Any other code only shows the server message as a short toast, and request failures hide loading
 * and show the network error state.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.elvifen.qxjzfp.javabean.Project_Supervision.ProjectBean;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

import static rx.android.schedulers.AndroidSchedulers.mainThread;

// Loads the project list
public class ProjectListLoader {

    /**
     * Used only to build the ServerApi for each request.
     */
    private Context mContext;
    private ProjectListView listener;

    public ProjectListLoader(ProjectListView listener, Context context) {
        this.listener = listener;
        this.mContext = context;
    }

    /**
     * showLoading runs through the doOnSubscribe() hook attached before observeOn(). hideLoading runs on a
     * "100" response or a failure, so other codes leave the loading state showing.
     */
    public void loadProjects(String type) {
        // The type is passed to ServerApi unchanged.
        Subscription subscription = new ServerApi(mContext).specialProjectList(type)
            .doOnSubscribe(new Action0() {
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
                    // Failures are logged, and the view is told.
                    Log.v("err", e.toString());
                    if (listener != null) {
                        listener.hideLoading();
                        listener.showNetworkError();
                    }
                }
            });
        new CompositeSubscription().add(subscription);
    }

    private void handleResponse(String response) {
        try {
            if ("100".equals(JsonUtils.getResultCode(response))) {
                Gson gson = new Gson();
                ProjectBean projectBean = gson.fromJson(response, ProjectBean.class);
                if (listener != null) {
                    listener.hideLoading();
                    // For example, total_num "0" shows the toast and still passes the list, while
                    // "4" passes it with no toast.
                    if (projectBean.getData()
                        .getTotal_num()
                        .equals("0")) {
                        ToastUtils.showLongToast("未查询到内容");
                    }
                    listener.showProjects(projectBean.getData()
                        .getList());
                    listener.showNetworkError();
                }
            } else {
                ToastUtils.showShortToast(JsonUtils.getResultMessage(response));
            }
        } catch (JSONException e) {
            // An unreadable result code is printed, and the loading state is left as it is.
            e.printStackTrace();
        }
    }
}
