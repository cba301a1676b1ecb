/*
 * Callback that receives parsed notice items; the display-state methods come from BaseView.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.base.BaseView;
import com.elvifen.qxjzfp.javabean.NoticeListBean;

import java.util.List;

public interface NoticeView extends BaseView{
    void showNotices(List<NoticeListBean.DataBean.NoticeBean> noticeBeens);

}
