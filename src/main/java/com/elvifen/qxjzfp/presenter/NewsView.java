/*
 * Callback that receives parsed news items; the display-state methods come from BaseView.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.base.BaseView;
import com.elvifen.qxjzfp.javabean.NewsBean;

import java.util.List;

public interface NewsView extends BaseView {
    void showNews(List<NewsBean.DataBean.NewBean> newBeens);
}
