/*
 * Binds the user centre's three text views and six row layouts to the activity's fields. Each view
 * is looked up by resource id in the source and cast to the field's type, so bind fails if any is
 * missing; unbind clears all nine fields again.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UserCenterActivity$$ViewBinder<T extends UserCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.usercenter_tv_name, "field 'mUsercenterTvName'");
    target.mUsercenterTvName = finder.castView(view, R.id.usercenter_tv_name, "field 'mUsercenterTvName'");
    view = finder.findRequiredView(source, R.id.usercenter_tv_postion, "field 'mUsercenterTvPostion'");
    target.mUsercenterTvPostion = finder.castView(view, R.id.usercenter_tv_postion, "field 'mUsercenterTvPostion'");
    view = finder.findRequiredView(source, R.id.usercenter_tv_phone, "field 'mUsercenterTvPhone'");
    target.mUsercenterTvPhone = finder.castView(view, R.id.usercenter_tv_phone, "field 'mUsercenterTvPhone'");
    view = finder.findRequiredView(source, R.id.usercenter_ll_attention, "field 'mUsercenterLlAttention'");
    target.mUsercenterLlAttention = finder.castView(view, R.id.usercenter_ll_attention, "field 'mUsercenterLlAttention'");
    view = finder.findRequiredView(source, R.id.usercenter_ll_notify, "field 'mUsercenterLlNotify'");
    target.mUsercenterLlNotify = finder.castView(view, R.id.usercenter_ll_notify, "field 'mUsercenterLlNotify'");
    view = finder.findRequiredView(source, R.id.usercenter_ll_aboutsoft, "field 'mUsercenterLlAboutsoft'");
    target.mUsercenterLlAboutsoft = finder.castView(view, R.id.usercenter_ll_aboutsoft, "field 'mUsercenterLlAboutsoft'");
    view = finder.findRequiredView(source, R.id.usercenter_ll_setting, "field 'mUsercenterLlSetting'");
    target.mUsercenterLlSetting = finder.castView(view, R.id.usercenter_ll_setting, "field 'mUsercenterLlSetting'");
    view = finder.findRequiredView(source, R.id.usercenter_ll_publish, "field 'mUsercenterLlPublish'");
    target.mUsercenterLlPublish = finder.castView(view, R.id.usercenter_ll_publish, "field 'mUsercenterLlPublish'");
    // The scan row is bound as a LinearLayout; the cast must agree with the field's declared type
    // or bind fails.
    view = finder.findRequiredView(source, R.id.usercenter_scan, "field 'mUsercenterScan'");
    target.mUsercenterScan = finder.castView(view, R.id.usercenter_scan, "field 'mUsercenterScan'");
  }

  /**
   * Clears each of the nine fields bind set, so no view reference outlives the layout.
   */
  @Override public void unbind(T target) {
    target.mUsercenterTvName = null;
    target.mUsercenterTvPostion = null;
    target.mUsercenterTvPhone = null;
    target.mUsercenterLlAttention = null;
    target.mUsercenterLlNotify = null;
    target.mUsercenterLlAboutsoft = null;
    target.mUsercenterLlSetting = null;
    target.mUsercenterLlPublish = null;
    target.mUsercenterScan = null;
  }
}
