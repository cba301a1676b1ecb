/*
 * Binds the two views that TownListFragment uses, the town list and the search button, from an
 * inflated layout by resource id, and sets both fields back to null on unbind.
 */
package com.elvifen.qxjzfp.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.qxjzfp.supportpoor.R;

public class TownListFragment$$ViewBinder<T extends TownListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source. The quoted field name appears only
    // in that failure message.
    view = finder.findRequiredView(source, R.id.fragment_townlist, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.fragment_townlist, "field 'xRecyclerView'");
    view = finder.findRequiredView(source, R.id.searchview_btn, "field 'mSearchviewBtn'");
    target.mSearchviewBtn = finder.castView(view, R.id.searchview_btn, "field 'mSearchviewBtn'");
  }

  @Override
  public void unbind(T target) {
    target.xRecyclerView = null;
    target.mSearchviewBtn = null;
  }
}
