/*
 * Callback that receives ranking list items; the display-state methods come from BaseView.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.base.BaseView;
import com.elvifen.qxjzfp.javabean.RankBean;

import java.util.List;

public interface RankView extends BaseView {
    void showRanks(List<RankBean.DataBean.ListBean> listBeen);
}
