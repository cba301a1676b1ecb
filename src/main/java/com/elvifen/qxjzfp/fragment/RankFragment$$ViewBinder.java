/*
 * Assigns the ranking fragment's mRecycleLayout and mLayoutLoadinglayout from the ids
 * recycle_layout and layout_loadinglayout, and sets both back to null in unbind.
 */
package com.elvifen.qxjzfp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.supportpoor.R;

public class RankFragment$$ViewBinder<T extends RankFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A layout without either id makes findRequiredView throw, naming the field from the given
    // description.
    view = finder.findRequiredView(source, R.id.recycle_layout, "field 'mRecycleLayout'");
    target.mRecycleLayout = finder.castView(view, R.id.recycle_layout, "field 'mRecycleLayout'");
    view = finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    target.mLayoutLoadinglayout = finder.castView(view, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecycleLayout = null;
    target.mLayoutLoadinglayout = null;
  }
}
