/*
 * Looks up the two views PoorListFragment uses by resource id and stores them in its fields,
 * failing if either view is absent. The text label names the field in any error. unbind sets both
 * fields to null again.
 */
package com.elvifen.qxjzfp.fragment.poormanage;

import android.view.View;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

public class PoorListFragment$$ViewBinder<T extends PoorListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_townlist, "field 'mRecyclePoorlist'");
    target.mRecyclePoorlist = finder.castView(view, R.id.fragment_townlist, "field 'mRecyclePoorlist'");
    view = finder.findRequiredView(source, R.id.searchview_btn, "field 'mSearchviewBtn'");
    target.mSearchviewBtn = finder.castView(view, R.id.searchview_btn, "field 'mSearchviewBtn'");
  }

  /**
   * Nulling these fields is what the fragment's null checks on mRecyclePoorlist rely on after its
   * view is gone.
   */
  @Override public void unbind(T target) {
    target.mRecyclePoorlist = null;
    target.mSearchviewBtn = null;
  }
}
