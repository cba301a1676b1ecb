/*
 * Binds the tab strip and pager fields of the notice screen by id and casts them; unbind clears
 * both fields.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Both ids must exist in the inflated layout, or findRequiredView fails and names the
        // field in its message.
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.project_tab, "field 'tabLayout'"), R.id.project_tab, "field 'tabLayout'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.mViewPager = null;
    }
}
