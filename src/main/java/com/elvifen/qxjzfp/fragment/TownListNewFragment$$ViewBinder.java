/*
 * Looks up the grid and the search button for TownListNewFragment by resource id in the inflated
 * view and casts them into its fields. unbind sets both fields back to null.
 */
package com.elvifen.qxjzfp.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

public class TownListNewFragment$$ViewBinder<T extends TownListNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the failure message names the quoted field.
    view = finder.findRequiredView(source, R.id.gridview, "field 'mGridview'");
    target.mGridview = finder.castView(view, R.id.gridview, "field 'mGridview'");
    view = finder.findRequiredView(source, R.id.searchview_btn, "field 'mSearchviewBtn'");
    target.mSearchviewBtn = finder.castView(view, R.id.searchview_btn, "field 'mSearchviewBtn'");
  }

  @Override
  public void unbind(T target) {
    target.mGridview = null;
    target.mSearchviewBtn = null;
  }
}
