/*
 * ButterKnife binder for TownListActivity. bind finds recycle_acitity as the XRecyclerView field
 * and searchview_btn as the LinearLayout field, casting each view to its field's type, and unbind
 * sets both fields back to null.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TownListActivity$$ViewBinder<T extends TownListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field text if the id is missing from source.
    view = finder.findRequiredView(source, R.id.recycle_acitity, "field 'townlistRecycle'");
    target.townlistRecycle = finder.castView(view, R.id.recycle_acitity, "field 'townlistRecycle'");
    view = finder.findRequiredView(source, R.id.searchview_btn, "field 'mSearchviewBtn'");
    target.mSearchviewBtn = finder.castView(view, R.id.searchview_btn, "field 'mSearchviewBtn'");
  }

  @Override public void unbind(T target) {
    target.townlistRecycle = null;
    target.mSearchviewBtn = null;
  }
}
