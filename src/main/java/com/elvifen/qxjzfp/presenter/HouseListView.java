/*
 * View contract that adds to BaseView one method receiving a list of PoorMoveEntity house entries.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.base.BaseView;
import com.elvifen.qxjzfp.javabean.PoorMoveEntity;

import java.util.List;

public interface HouseListView extends BaseView {

    void showHouses(List<PoorMoveEntity.DataBean.HouseBean> houseBeen);

}
