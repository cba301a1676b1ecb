/*
 * Looks up the tabbed screen's tab bar, divider view, view pager and add button by resource id and
 * stores each in the target's fields. unbind sets the same four fields back to null. Every lookup
 * is required, so the layout set in setupWindow must contain all four ids.
 */
package com.elvifen.qxjzfp.supportpoor.project_active;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

public class ProjectActiveActivity$$ViewBinder<T extends ProjectActiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.project_tab, "field 'mProjectTab'");
    target.mProjectTab = finder.<TabLayout>castView(view, R.id.project_tab, "field 'mProjectTab'");
    view = finder.findRequiredView(source, R.id.view_show, "field 'mViewShow'");
    // No castView call is needed here because the target field is declared as a plain View.
    target.mViewShow = view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.<ViewPager>castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.content_add, "field 'mContentAdd'");
    target.mContentAdd = finder.<ImageButton>castView(view, R.id.content_add, "field 'mContentAdd'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the four fields that bind assigned.
    target.mProjectTab = null;
    target.mViewShow = null;
    target.mViewPager = null;
    target.mContentAdd = null;
  }
}
