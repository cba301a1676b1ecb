/*
 * Fills the four view fields of MoveImgActivity from its layout and clears them again. bind looks
 * each id up with the required lookup, casts it where the field is narrower than View, and assigns
 * it. unbind nulls the same four fields so the activity stops holding the views.
 */
package com.elvifen.qxjzfp.supportpoor.project_move;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

public class MoveImgActivity$$ViewBinder<T extends MoveImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.project_tab, "field 'mProjectTab'");
    target.mProjectTab = finder.<TabLayout>castView(view, R.id.project_tab, "field 'mProjectTab'");
    view = finder.findRequiredView(source, R.id.view_show, "field 'mViewShow'");
    // mViewShow is declared as a plain View, so it is assigned without a cast.
    target.mViewShow = view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.<ViewPager>castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.content_add, "field 'mContentAdd'");
    target.mContentAdd = finder.<ImageButton>castView(view, R.id.content_add, "field 'mContentAdd'");
  }

  @Override
  public void unbind(T target) {
    // unbind must clear the same fields that bind fills, so a new bound field needs a line in both
    // methods.
    target.mProjectTab = null;
    target.mViewShow = null;
    target.mViewPager = null;
    target.mContentAdd = null;
  }
}
