/*
 * ButterKnife binder for TownDetailActivity. bind finds four views by id in source: the name text
 * view, the tab layout, the view pager and the add button. It casts each one to its field's type,
 * and unbind nulls the same four fields. The ids tv_namesetting and content_add fill the fields
 * tvTownname and activityTownAdd.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TownDetailActivity$$ViewBinder<T extends TownDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_namesetting, "field 'tvTownname'");
    target.tvTownname = finder.castView(view, R.id.tv_namesetting, "field 'tvTownname'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // castView casts to the field's declared type, so the view with id content_add must be an
    // ImageButton.
    view = finder.findRequiredView(source, R.id.content_add, "field 'activityTownAdd'");
    target.activityTownAdd = finder.castView(view, R.id.content_add, "field 'activityTownAdd'");
  }

  @Override public void unbind(T target) {
    target.tvTownname = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.activityTownAdd = null;
  }
}
