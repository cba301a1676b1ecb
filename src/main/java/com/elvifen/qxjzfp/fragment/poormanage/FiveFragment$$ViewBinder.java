/*
 * Fills FiveFragment's list and loading-state fields from the inflated view by id and nulls both
 * in unbind, so the fragment holds no views after its view is destroyed.
 */
package com.elvifen.qxjzfp.fragment.poormanage;

import android.view.View;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

public class FiveFragment$$ViewBinder<T extends FiveFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting this field description, when the layout lacks the id.
    view = (View) finder.findRequiredView(source, R.id.recycle_layout, "field 'mRecycleFragment'");
    target.mRecycleFragment = finder.castView(view, R.id.recycle_layout, "field 'mRecycleFragment'");
    view = (View) finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    target.mLayoutLoadinglayout = finder.castView(view, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
  }

  @Override public void unbind(T target) {
    target.mRecycleFragment = null;
    target.mLayoutLoadinglayout = null;
  }
}
