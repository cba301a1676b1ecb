/*
 * View contract extending BaseView with two callbacks that take the same town list type, one named
 * for showing and one for refreshing.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.base.BaseView;
import com.elvifen.qxjzfp.javabean.TownListBean;

import java.util.List;

public interface TownListView extends BaseView {

    void showTowns(List<TownListBean.DataBean.TownBean> town);

    void refreshTowns(List<TownListBean.DataBean.TownBean> town);
}
