/*
 * Fills HeartFragment's two view fields from its inflated layout. findRequiredView looks up each
 * id in source and fails with the quoted field name if it is missing, and castView converts the
 * view to the field's type. unbind nulls both fields again.
 */
package com.elvifen.qxjzfp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.supportpoor.R;

public class HeartFragment$$ViewBinder<T extends HeartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_layout, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.recycle_layout, "field 'xRecyclerView'");
    view = finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    target.mLayoutLoadinglayout = finder.castView(view, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
  }

  @Override public void unbind(T target) {
    target.xRecyclerView = null;
    target.mLayoutLoadinglayout = null;
  }
}
