/*
 * Binds two required views from source into the target: searchview_btn into mSearchviewBtn and
 * recycleview into mRecycleview, each found and then cast to its field's type. unbind sets both
 * fields to null, so the target no longer holds the views.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PoorListActivity$$ViewBinder<T extends PoorListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchview_btn, "field 'mSearchviewBtn'");
    target.mSearchviewBtn = finder.castView(view, R.id.searchview_btn, "field 'mSearchviewBtn'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview, "field 'mRecycleview'");
  }

  @Override public void unbind(T target) {
    target.mSearchviewBtn = null;
    target.mRecycleview = null;
  }
}
