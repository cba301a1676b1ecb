/*
 * Callback that receives a list of FiveBean person records; unlike its sibling views, it does not
 * extend BaseView.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.javabean.poormanage.FiveBean;

import java.util.List;

public interface FivePoorListView {

    void showFivePoorPersons(List<FiveBean.DataBean.FivePoorPerson> fivePoor);
}
