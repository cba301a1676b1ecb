/*
 * Binds the tab strip, pager and add button of HeartContentActivity into its fields and clears
 * them on unbind; all three ids are required in the layout.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife;

public class HeartContentActivity$$ViewBinder<T extends HeartContentActivity> implements ButterKnife.ViewBinder<T> {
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
		// Nulls each field bind assigned, releasing the views after unbind.
		target.mTabLayout = null;
		target.mViewPager = null;
		target.mContentAdd = null;
	}
}
