/*
 * Binds DetailsFragment's single text view by id, throwing an exception that quotes the field if
 * the id is absent, and clears the field again in unbind.
 */
package com.elvifen.qxjzfp.fragment.onen;

import android.view.View;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

/**
 * ButterKnife
 */
public class DetailsFragment$$ViewBinder<T extends DetailsFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_onen, "field 'mTvOnen'");
    target.mTvOnen = finder.castView(view, R.id.tv_onen, "field 'mTvOnen'");
  }

  @Override
  public void unbind(T target) {
    target.mTvOnen = null;
  }
}
