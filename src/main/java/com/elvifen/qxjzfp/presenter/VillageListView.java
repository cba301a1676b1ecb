/*
 * View contract extending BaseView with two callbacks that take the same village list type, one
 * named for showing and one for refreshing.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.base.BaseView;
import com.elvifen.qxjzfp.javabean.poormanage.VillageListbean;

import java.util.List;

public interface VillageListView extends BaseView {
    void showVillages(List<VillageListbean.Village.VillagesBean> villages);

    void refreshVillages(List<VillageListbean.Village.VillagesBean> villages);
}
