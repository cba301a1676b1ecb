/*
 * Looks up the list and the loading layout that PreciseHelpFragment uses by resource id and stores
 * them in its fields, failing if either is absent from the view tree. unbind sets both fields back
 * to null so the fragment stops pointing at the old views.
 */
package com.elvifen.qxjzfp.fragment.poormanage;

import android.view.View;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

public class PreciseHelpFragment$$ViewBinder<T extends PreciseHelpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_layout, "field 'xrecyclePrecisehelp'");
    target.xrecyclePrecisehelp = finder.castView(view, R.id.recycle_layout, "field 'xrecyclePrecisehelp'");
    view = finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    target.mLayoutLoadinglayout = finder.castView(view, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
  }

  @Override public void unbind(T target) {
    target.xrecyclePrecisehelp = null;
    target.mLayoutLoadinglayout = null;
  }
}
