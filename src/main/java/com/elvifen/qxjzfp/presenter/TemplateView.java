/*
 * Callback that receives a single template data object for display.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.javabean.TemplataBean;

public interface TemplateView {

    void showTemplate(TemplataBean.DataBean value);
}
