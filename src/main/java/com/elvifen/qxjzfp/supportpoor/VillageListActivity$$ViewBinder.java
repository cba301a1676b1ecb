/*
 * Binds the activity's recycler list and search button by resource id, casting each to its field
 * type so a missing view fails at bind time; unbind nulls both fields.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VillageListActivity$$ViewBinder<T extends VillageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_acitity, "field 'volleylistRecycle'");
    target.volleylistRecycle = finder.castView(view, R.id.recycle_acitity, "field 'volleylistRecycle'");
    view = finder.findRequiredView(source, R.id.searchview_btn, "field 'mSearchviewBtn'");
    target.mSearchviewBtn = finder.castView(view, R.id.searchview_btn, "field 'mSearchviewBtn'");
  }

  /**
   * Clears both fields bind set, so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.volleylistRecycle = null;
    target.mSearchviewBtn = null;
  }
}
