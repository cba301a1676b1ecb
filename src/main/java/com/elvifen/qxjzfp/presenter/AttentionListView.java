/*
 * Callback contract through which a screen receives the list of attention result beans to display.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.base.BaseView;
import com.elvifen.qxjzfp.javabean.AttentionBean;

import java.util.List;

public interface AttentionListView extends BaseView{
    void showAttentions(List<AttentionBean.DataBean.ResultsBean> resultsBeen);
}
