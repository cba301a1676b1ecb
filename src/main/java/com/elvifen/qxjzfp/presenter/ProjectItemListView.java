/*
 * View contract that extends BaseView with one callback receiving a list of project item records
 * to display.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.base.BaseView;
import com.elvifen.qxjzfp.javabean.Project_Supervision.ProjectItemBean;

import java.util.List;

public interface ProjectItemListView extends BaseView {

    void showProjectItems(List<ProjectItemBean.DataBean.ListProjectBean> list);
}
