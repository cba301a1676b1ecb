/*
 * Binds SpecialProjectActivity's project list view into projectRecy by resource id, failing if the
 * view is absent, and sets the field back to null on unbind.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SpecialProjectActivity$$ViewBinder<T extends com.elvifen.qxjzfp.supportpoor.SpecialProjectActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.project_recy, "field 'projectRecy'");
    target.projectRecy = finder.castView(view, R.id.project_recy, "field 'projectRecy'");
  }

  @Override
  public void unbind(T target) {
    target.projectRecy = null;
  }
}
