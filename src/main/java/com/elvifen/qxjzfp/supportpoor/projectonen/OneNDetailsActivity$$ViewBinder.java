/*
 * Binds the tab bar, a plain view, the pager and the add button of an OneNDetailsActivity by
 * resource id, and nulls them on unbind. Each lookup is required and named after the field it
 * fills.
 */
package com.elvifen.qxjzfp.supportpoor.projectonen;

import android.view.View;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

public class OneNDetailsActivity$$ViewBinder<T extends com.elvifen.qxjzfp.supportpoor.projectonen.OneNDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.project_tab, "field 'mProjectTab'");
    target.mProjectTab = finder.castView(view, R.id.project_tab, "field 'mProjectTab'");
    view = finder.findRequiredView(source, R.id.view_show, "field 'mViewShow'");
    // No castView is needed here because the field's declared type is View itself.
    target.mViewShow = view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.content_add, "field 'mContentAdd'");
    target.mContentAdd = finder.castView(view, R.id.content_add, "field 'mContentAdd'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the four fields releases the views. Any later use needs a new bind.
    target.mProjectTab = null;
    target.mViewShow = null;
    target.mViewPager = null;
    target.mContentAdd = null;
  }
}
