package com.elvifen.qxjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Fills the fields of HeartHelpActivity. The add button is still looked up as required, so the
 * layout must contain it even though it stays hidden.
 */
public class HeartHelpActivity$$ViewBinder<T extends HeartHelpActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.project_tab, "field 'mTabLayout'");
		target.mTabLayout = finder.castView(view, R.id.project_tab, "field 'mTabLayout'");
		view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
		target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
		view = finder.findRequiredView(source, R.id.content_add, "field 'mContentAdd'");
		target.mContentAdd = finder.castView(view, R.id.content_add, "field 'mContentAdd'");
	}

	@Override
	public void unbind(T target) {
		// Cleared so the views can be released after unbinding.
		target.mTabLayout = null;
		target.mViewPager = null;
		target.mContentAdd = null;
	}
}
