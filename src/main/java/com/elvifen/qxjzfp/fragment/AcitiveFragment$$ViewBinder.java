/*
 * Binds the fragment's two @Bind fields to views from its layout through ButterKnife. bind looks
 * up each id on the source, casts the view to the field's type and assigns it, and fails when a
 * required view is absent. unbind sets both fields back to null.
 */
package com.elvifen.qxjzfp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.supportpoor.R;

public class AcitiveFragment$$ViewBinder<T extends AcitiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_layout, "field 'basicRecycle'");
    target.basicRecycle = finder.castView(view, R.id.recycle_layout, "field 'basicRecycle'");
    view = finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    target.mLayoutLoadinglayout = finder.castView(view, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
  }

  @Override
  public void unbind(T target) {
    // AcitiveFragment.onDestroyView calls this through ButterKnife.unbind.
    target.basicRecycle = null;
    target.mLayoutLoadinglayout = null;
  }
}
