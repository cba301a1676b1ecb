/*
 * Fills the news list and LoadingLayout fields of Trends_newsFragment. It finds each required view
 * by id in the inflated layout and casts it, and on unbind it nulls both fields so the fragment no
 * longer holds the views.
 */
package com.elvifen.qxjzfp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.supportpoor.R;

public class Trends_newsFragment$$ViewBinder<T extends Trends_newsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears only in the failure message when the id is missing.
    view = finder.findRequiredView(source, R.id.recycle_layout, "field 'mDynamiacRecycle'");
    target.mDynamiacRecycle = finder.castView(view, R.id.recycle_layout, "field 'mDynamiacRecycle'");
    view = finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    target.mLayoutLoadinglayout = finder.castView(view, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
  }

  @Override
  public void unbind(T target) {
    target.mDynamiacRecycle = null;
    target.mLayoutLoadinglayout = null;
  }
}
