/*
 * Fills BigDataFragment's two view fields from its inflated layout. findRequiredView looks up each
 * id in source and fails with the quoted field name if it is missing, and castView converts the
 * view to the field's type. unbind nulls both fields so the fragment stops holding the views.
 */
package com.elvifen.qxjzfp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.supportpoor.R;

public class BigDataFragment$$ViewBinder<T extends BigDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_layout, "field 'mRecycleLayout'");
    target.mRecycleLayout = finder.castView(view, R.id.recycle_layout, "field 'mRecycleLayout'");
    view = finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    target.mLayoutLoadinglayout = finder.castView(view, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
  }

  @Override public void unbind(T target) {
    target.mRecycleLayout = null;
    target.mLayoutLoadinglayout = null;
  }
}
