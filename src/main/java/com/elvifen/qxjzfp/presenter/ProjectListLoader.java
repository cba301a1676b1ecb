package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.util.Log;

import b.e_2;
import b.h.b_2;
import b.j;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.a.f;
import com.elvifen.qxjzfp.javabean.Project_Supervision.ProjectBean;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

import static b.a.b.a_2.aby;

// Loads the project list
public class ProjectListLoader {

    private Context mContext;
    private ProjectListView listener;

    public ProjectListLoader(ProjectListView listener, Context context) {
        this.listener = listener;
        this.mContext = context;
    }

    /**
     * showLoading runs through the UM() hook attached before aby(). hideLoading runs on a
     * "100" response or a failure, so other codes leave the loading state showing.
     */
    public void loadProjects(String type) {
        j subscription = new ServerApi(mContext).specialProjectList(type)
            .a(new b.c.a_2() {
                @Override
                public void UM() {
                    if (listener != null) {
                        listener.showLoading();
                    }
                }
            })
            .a(aby())
            .a(new e_2() {
                @Override
                public void bS(Object o) {
                    handleResponse((String) o);
                }

                @Override
                public void Sr() {

                }

                @Override
                public void w(Throwable e) {
                    // Failures are logged, and the view is told.
                    Log.v("err", e.toString());
                    if (listener != null) {
                        listener.hideLoading();
                        listener.showNetworkError();
                    }
                }
            });
        new b_2().b(subscription);
    }

    private void handleResponse(String response) {
        try {
            if ("100".equals(JsonUtils.getResultCode(response))) {
                f gson = new f();
                ProjectBean projectBean = gson.a(response, ProjectBean.class);
                if (listener != null) {
                    listener.hideLoading();
                    // total_num must be present. If it is missing, a NullPointerException is
                    // thrown, which the JSONException catch does not handle. A value of "0" shows
                    // a toast, and the list is still shown.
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
                // Non-100 codes show the server message without calling the view.
                ToastUtils.showShortToast(JsonUtils.getResultMessage(response));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
