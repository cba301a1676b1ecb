/*
 * ButterKnife binder for YearMoneyFragment: bind finds layout_ll_addmoney and recycle_layout in
 * the source, casts them and stores them in the fragment's two @Bind fields, while unbind sets the
 * same two fields back to null.
 */
package com.elvifen.qxjzfp.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.qxjzfp.supportpoor.R;

public class YearMoneyFragment$$ViewBinder<T extends YearMoneyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the source has no view with the id, and the quoted field
   * description appears in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_ll_addmoney, "field 'mLayoutLlAddmoney'");
    target.mLayoutLlAddmoney = finder.castView(view, R.id.layout_ll_addmoney, "field 'mLayoutLlAddmoney'");
    view = finder.findRequiredView(source, R.id.recycle_layout, "field 'mRecycleLayout'");
    target.mRecycleLayout = finder.castView(view, R.id.recycle_layout, "field 'mRecycleLayout'");
  }

  @Override public void unbind(T target) {
    target.mLayoutLlAddmoney = null;
    target.mRecycleLayout = null;
  }
}
