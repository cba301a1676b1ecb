/*
 * Looks up the tab strip, the pager and a plain view of a NewsActivity by id through the
 * ButterKnife finder and stores them in the target's fields; unbind sets all three to null.
 */
package com.elvifen.qxjzfp.supportpoor.project_news;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tabLayout = (TabLayout) finder.castView((View)finder.findRequiredView(source, R.id.project_tab, "field 'tabLayout'"), R.id.project_tab, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View)finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        // This field is a plain View, so the found view is stored without a castView step.
        target.mViewShow = (View) finder.findRequiredView(source, R.id.view_show, "field 'mViewShow'");
    }

    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.viewPager = null;
        target.mViewShow = null;
    }
}
