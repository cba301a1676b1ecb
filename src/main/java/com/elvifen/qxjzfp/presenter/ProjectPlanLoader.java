/*
 * Fetches one page of progress plans for a project within a town and village, and hands them to a
 * PlanView on the main thread. A "100" response is parsed into ProjectBean_Plan, and the list goes
 * to showPlans with a flag that is true when the total count is "0". A "203" code shows the
 * message, clears the stored login and opens the login screen through the context cast to
 * Activity. Other codes just toast the message, and request failures are toasted with the
 * exception's message.
 */
package com.elvifen.qxjzfp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elvifen.qxjzfp.javabean.Project_Supervision.ProjectBean_Plan;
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

public class ProjectPlanLoader {

    /**
     * Must be an Activity for the "203" path, which casts it to start the login screen.
     */
    private Context mContext;
    private PlanView listener;

    public ProjectPlanLoader(Context context, PlanView listener) {
        mContext = context;
        this.listener = listener;
    }

    public void loadProjectPlans(String projectId, int page, String townCode,
        String villageCode) {
        // The arguments reach ServerApi in the order given.
        Subscription subscription = new ServerApi(mContext).progressList(projectId, page, townCode, villageCode)
            .observeOn(mainThread())
            .subscribe(new Observer() {
                @Override
                public void onNext(Object o) {
                    handleResponse((String) o);
                }

                @Override
                public void onCompleted() {
                }

                // Failures are shown to the user as a short toast.
                @Override
                public void onError(Throwable e) {
                    // String.valueOf turns a null exception message into the text "null" rather
                    // than passing null to makeText.
                    Toast.makeText(mContext, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT)
                        .show();
                }
            });
        new CompositeSubscription().add(subscription);
    }

    private void handleResponse(String response) {
        try {
            if ("100".equals(JsonUtils.getResultCode(response))) {
                Gson gson = new Gson();
                ProjectBean_Plan projectBean_Plan = gson.fromJson(response, ProjectBean_Plan.class);
                List<ProjectBean_Plan.DataBean.DetailBean> detailBeens = projectBean_Plan.getData()
                    .getList();
                // For example, total_num "0" gives showPlans(list, true) and "7" gives
                // showPlans(list, false); the list is passed either way.
                if (projectBean_Plan.getData()
                    .getTotal_num()
                    .equals("0")) {
                    listener.showPlans(detailBeens, true);
                } else {
                    listener.showPlans(detailBeens, false);
                }
            } else if ("203".equals(JsonUtils.getResultCode(response))) {
                // 203: clear the stored login and return to the login screen
                Toast.makeText(mContext, JsonUtils.getResultMessage(response), Toast.LENGTH_SHORT)
                    .show();
                // Cleared before the login screen starts, so that screen sees no stored session.
                LoginSession.getInstance(mContext).clearLogin();
                ((Activity) mContext).startActivity(new Intent(mContext, LoginActivity.class));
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
