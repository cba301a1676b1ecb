/*
 * Binds the tab strip, pager and add button of CountyActivity into its fields, and clears them on
 * unbind; each id must be present in the layout or findRequiredView fails.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife;

public class CountyActivity$$ViewBinder<T extends CountyActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
		target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
		view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
		view = finder.findRequiredView(source, R.id.content_add, "field 'mContentAdd'");
		target.mContentAdd = finder.castView(view, R.id.content_add, "field 'mContentAdd'");
	}

	@Override
	public void unbind(T target) {
		// Clears every field set in bind so the activity keeps no view references.
		target.tabLayout = null;
		target.viewPager = null;
		target.mContentAdd = null;
	}
}
