/*
 * Binds the back button, delete button and photo pager of BigdelImageActivity from its layout into
 * the activity's fields, and clears them on unbind; findRequiredView fails when an id is absent,
 * so the layout must keep all three ids.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife;

public class BigdelImageActivity$$ViewBinder<T extends BigdelImageActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.image_back, "field 'mImageBack'");
		target.mImageBack = finder.castView(view, R.id.image_back, "field 'mImageBack'");
		view = finder.findRequiredView(source, R.id.delview, "field 'mImageViewDel'");
		target.mImageViewDel = finder.castView(view, R.id.delview, "field 'mImageViewDel'");
		view = finder.findRequiredView(source, R.id.image_big, "field 'mViewPager'");
		target.mViewPager = finder.castView(view, R.id.image_big, "field 'mViewPager'");
	}

	@Override
	public void unbind(T target) {
		// Drops every reference bind set, so the activity no longer holds its views after unbind.
		target.mImageBack = null;
		target.mImageViewDel = null;
		target.mViewPager = null;
	}
}
