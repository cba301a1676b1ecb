/*
 * ButterKnife view binder for TestActivity. bind looks up the testview and btn_showdialog views in
 * source and casts each into the matching activity field, and unbind clears both fields back to
 * null.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is the text ButterKnife reports when the id is not found in source.
    view = finder.findRequiredView(source, R.id.testview, "field 'mTestview'");
    target.mTestview = finder.castView(view, R.id.testview, "field 'mTestview'");
    view = finder.findRequiredView(source, R.id.btn_showdialog, "field 'mBtnShowdialog'");
    target.mBtnShowdialog = finder.castView(view, R.id.btn_showdialog, "field 'mBtnShowdialog'");
  }

  @Override public void unbind(T target) {
    target.mTestview = null;
    target.mBtnShowdialog = null;
  }
}
