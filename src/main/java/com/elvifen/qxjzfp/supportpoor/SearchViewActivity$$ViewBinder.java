/*
 * Looks up the search screen's six bound views in source by resource id, casts each into the
 * matching field of the activity, and sets those fields back to null on unbind. When a view is
 * absent, findRequiredView fails, and the quoted field description names it in the error.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SearchViewActivity$$ViewBinder<T extends com.elvifen.qxjzfp.supportpoor.SearchViewActivity> implements ViewBinder<T> {
  /**
   * Each pair first finds the view and then casts it to the field's declared type, so a view of
   * the wrong type fails in castView.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_search_xrecyle, "field 'mActivitySearchXrecyle'");
    target.mActivitySearchXrecyle = finder.castView(view, R.id.activity_search_xrecyle, "field 'mActivitySearchXrecyle'");
    view = finder.findRequiredView(source, R.id.activity_search_claerhistory, "field 'mActivitySearcClaerhistory'");
    target.mActivitySearcClaerhistory = finder.castView(view, R.id.activity_search_claerhistory, "field 'mActivitySearcClaerhistory'");
    view = finder.findRequiredView(source, R.id.activity_search_type, "field 'mActivitySearchType'");
    target.mActivitySearchType = finder.castView(view, R.id.activity_search_type, "field 'mActivitySearchType'");
    view = finder.findRequiredView(source, R.id.activity_search_ll, "field 'mActivitySearchLl'");
    target.mActivitySearchLl = finder.castView(view, R.id.activity_search_ll, "field 'mActivitySearchLl'");
    view = finder.findRequiredView(source, R.id.activity_search_edit, "field 'mActivitySearchEdit'");
    target.mActivitySearchEdit = finder.castView(view, R.id.activity_search_edit, "field 'mActivitySearchEdit'");
    view = finder.findRequiredView(source, R.id.activity_search_claer, "field 'mActivitySearchClaer'");
    target.mActivitySearchClaer = finder.castView(view, R.id.activity_search_claer, "field 'mActivitySearchClaer'");
  }

  /**
   * Sets the same six fields to null so the activity no longer references its views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mActivitySearchXrecyle = null;
    target.mActivitySearcClaerhistory = null;
    target.mActivitySearchType = null;
    target.mActivitySearchLl = null;
    target.mActivitySearchEdit = null;
    target.mActivitySearchClaer = null;
  }
}
