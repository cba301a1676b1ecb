/*
 * Binds four views of VillgeDetailActivity: the name label, the tab strip, the pager and the add
 * button. For each field, bind finds the view by id in the source, casts it to the field's type
 * and assigns it to the target. unbind nulls the same fields. The field description names the
 * field in the failure raised when a view is missing or has the wrong type.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.R;

public class VillgeDetailActivity$$ViewBinder<T extends VillgeDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mVollgeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_namesetting,
                "field 'mVollgeName'"), R.id.tv_namesetting, "field 'mVollgeName'");
        target.mTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout,
                "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager,
                "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'");
        target.activityPorAdd = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.content_add,
                "field 'activityPorAdd'"), R.id.content_add, "field 'activityPorAdd'");
    }

    /**
     * VillgeDetailActivity calls ButterKnife.unbind in onDestroy, and that call reaches this
     * method. After it, all four view fields are null.
     */
    @Override
    public void unbind(T target) {
        target.mVollgeName = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.activityPorAdd = null;
    }
}
