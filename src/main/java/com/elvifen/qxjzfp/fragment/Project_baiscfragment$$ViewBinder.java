/*
 * Copies the fragment's two required views, the XRecyclerView and the LoadingLayout, into its
 * fields by id, and sets both fields back to null in unbind, which the fragment's
 * ButterKnife.unbind call runs.
 */
package com.elvifen.qxjzfp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.supportpoor.R;

public class Project_baiscfragment$$ViewBinder<T extends Project_baiscfragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source view, and the quoted field name
    // goes into that error.
    view = finder.findRequiredView(source, R.id.recycle_layout, "field 'proXrecycle'");
    target.proXrecycle = finder.castView(view, R.id.recycle_layout, "field 'proXrecycle'");
    view = finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    target.mLayoutLoadinglayout = finder.castView(view, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
  }

  @Override
  public void unbind(T target) {
    target.proXrecycle = null;
    target.mLayoutLoadinglayout = null;
  }
}
