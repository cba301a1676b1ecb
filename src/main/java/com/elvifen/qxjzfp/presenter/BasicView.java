/*
 * Callback for detail lists, carrying a flag that tells the screen whether the server reported
 * zero results.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.base.BaseView;
import com.elvifen.qxjzfp.javabean.poormanage.BasicBean;

import java.util.List;

public interface BasicView extends BaseView {
    void showDetails(List<BasicBean.DataBean.DetailBean> detailBeenList, boolean isEmpty);


}
