/*
 * Looks up the three views of the sub-project list screen by resource id, casts each to its
 * field's type and stores it on the activity; unbind sets the same fields back to null.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.qxjzfp.view.CustomSearchView;

public class IndustryProjectActivity$$ViewBinder<T extends IndustryProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id fails with the quoted field name in the message,
    // before any later field is set.
    view = finder.findRequiredView(source, R.id.villagepro_recy, "field 'mVillageXrecycleView'");
    target.mVillageXrecycleView = finder.castView(view, R.id.villagepro_recy, "field 'mVillageXrecycleView'");
    view = finder.findRequiredView(source, R.id.mytitle, "field 'mytitle'");
    target.mytitle = finder.castView(view, R.id.mytitle, "field 'mytitle'");
    view = finder.findRequiredView(source, R.id.customSearchView, "field 'mCustomSearchView'");
    target.mCustomSearchView = finder.castView(view, R.id.customSearchView, "field 'mCustomSearchView'");
  }

  @Override public void unbind(T target) {
    target.mVillageXrecycleView = null;
    target.mytitle = null;
    target.mCustomSearchView = null;
  }
}
