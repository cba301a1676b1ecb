/*
 * Callback for plan detail lists, carrying a flag that marks an empty result.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.javabean.Project_Supervision.ProjectBean_Plan;

import java.util.List;

public interface PlanView {

    void showPlans(List<ProjectBean_Plan.DataBean.DetailBean> detailBeenList, boolean isEmpty);
}
