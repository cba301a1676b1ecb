/*
 * View contract extending BaseView with one callback that receives a list of village project
 * records to display.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.base.BaseView;
import com.elvifen.qxjzfp.javabean.Project_Supervision.VillageProjectBean;

import java.util.List;

public interface VillageProjectListView extends BaseView {

    void showVillageProjects(List<VillageProjectBean.DataBean.VillageProject> list);
}
