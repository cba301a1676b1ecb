/*
 * View contract that extends BaseView with a single callback handing a list of project records to
 * the screen.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.base.BaseView;
import com.elvifen.qxjzfp.javabean.Project_Supervision.ProjectBean;

import java.util.List;

public interface ProjectListView extends BaseView {

    void showProjects(List<ProjectBean.DataBean.ProjectDataBean> list);
}
