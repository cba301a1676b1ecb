/*
 * Callback that receives the person list taken from a detail reply for display.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.javabean.poormanage.PoorDetailBean;

import java.util.List;

public interface PersonView {
    void showPersons(List<PoorDetailBean.DataBean.PersonBean> personBeens);
}
