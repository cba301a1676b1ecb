/*
 * Callback contract with two methods that receive primary and secondary house lists for display.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.javabean.poormanage.PoorPerson;

import java.util.List;

public interface HouseView {
    void showPrimaryHouses(List<PoorPerson.DataBean.HousesBean> primaryHouses);
    void showSecondaryHouses(List<PoorPerson.DataBean.HousesBean> secondaryHouses);
}
