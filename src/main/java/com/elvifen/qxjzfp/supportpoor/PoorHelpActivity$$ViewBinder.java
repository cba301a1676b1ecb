/*
 * Binds the required view with id recycleview from source, casts it and stores it in
 * target.mRecycleview, throwing from findRequiredView if the view is absent; unbind sets that
 * field back to null.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PoorHelpActivity$$ViewBinder<T extends PoorHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
  }

  @Override public void unbind(T target) {
    target.mRecycleview = null;
  }
}
