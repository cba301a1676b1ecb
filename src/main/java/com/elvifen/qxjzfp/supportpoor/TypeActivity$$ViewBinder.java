/*
 * Binds the three type-row layouts to the activity's fields by looking each one up by resource id
 * in the source and casting it, so a missing or wrongly typed view fails at bind time; unbind
 * clears the same fields.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class TypeActivity$$ViewBinder<T extends TypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_type_town, "field 'mLlTypeTown'");
    target.mLlTypeTown = finder.castView(view, R.id.ll_type_town, "field 'mLlTypeTown'");
    view = finder.findRequiredView(source, R.id.ll_type_village, "field 'mLlTypeVillage'");
    target.mLlTypeVillage = finder.castView(view, R.id.ll_type_village, "field 'mLlTypeVillage'");
    view = finder.findRequiredView(source, R.id.ll_type_house, "field 'mLlTypeHouse'");
    target.mLlTypeHouse = finder.castView(view, R.id.ll_type_house, "field 'mLlTypeHouse'");
  }

  /**
   * Nulls every field that bind set, so the activity stops holding views from a torn-down layout.
   */
  @Override public void unbind(T target) {
    target.mLlTypeTown = null;
    target.mLlTypeVillage = null;
    target.mLlTypeHouse = null;
  }
}
