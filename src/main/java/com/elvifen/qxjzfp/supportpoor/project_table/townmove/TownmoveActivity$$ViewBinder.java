/*
 * Connects the three view fields of the townmove TownmoveActivity to the views with matching ids
 * in its layout, and detaches them again. bind must run before those fields are read, and
 * findRequiredView fails when an id is missing.
 */
package com.elvifen.qxjzfp.supportpoor.project_table.townmove;

import android.view.View;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

public class TownmoveActivity$$ViewBinder<T extends TownmoveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.img_clear, "field 'mImgClear'");
    target.mImgClear = finder.castView(view, R.id.img_clear, "field 'mImgClear'");
    view = finder.findRequiredView(source, R.id.table, "field 'mSmartTable'");
    target.mSmartTable = finder.castView(view, R.id.table, "field 'mSmartTable'");
  }

  /**
   * Nulls each field that bind set, so the activity stops holding its views; the two methods must
   * list the same fields.
   */
  @Override public void unbind(T target) {
    target.mTvDate = null;
    target.mImgClear = null;
    target.mSmartTable = null;
  }
}
