/*
 * Fills the activity's two view fields by looking up their ids in the source, failing if either
 * view is absent, and clears both references on unbind.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.qxjzfp.view.CustomSearchView;

public class HelpDetalisActivity$$ViewBinder<T extends HelpDetalisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast into the field's declared type, and the quoted field name
    // is used in error messages.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
    view = finder.findRequiredView(source, R.id.customSearchView, "field 'mCustomSearchView'");
    target.mCustomSearchView = finder.castView(view, R.id.customSearchView, "field 'mCustomSearchView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecycleview = null;
    target.mCustomSearchView = null;
  }
}
