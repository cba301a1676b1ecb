/*
 * ButterKnife binder for MinePublishFragment: bind looks up the recycler and the loading layout in
 * the inflated view and casts them into the two annotated fields, and unbind nulls those fields
 * again.
 */
package com.elvifen.qxjzfp.fragment.usercenter;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.supportpoor.R;

public class MinePublishFragment$$ViewBinder<T extends com.elvifen.qxjzfp.fragment.usercenter.MinePublishFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding, with the quoted field name in its message, when the layout
    // lacks this id.
    view = finder.findRequiredView(source, R.id.recycle_layout, "field 'basicRecycle'");
    target.basicRecycle = finder.castView(view, R.id.recycle_layout, "field 'basicRecycle'");
    view = finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    target.mLayoutLoadinglayout = finder.castView(view, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
  }

  @Override
  public void unbind(T target) {
    target.basicRecycle = null;
    target.mLayoutLoadinglayout = null;
  }
}
