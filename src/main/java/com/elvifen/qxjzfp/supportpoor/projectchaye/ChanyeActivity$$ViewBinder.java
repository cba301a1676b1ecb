/*
 * ButterKnife view binder for ChanyeActivity: bind looks up the tab strip, the view_show view, the
 * pager and the add button by id and stores them in the activity's fields, and unbind sets all
 * four back to null. A view that is missing or has the wrong type fails with the quoted field
 * name.
 */
package com.elvifen.qxjzfp.supportpoor.projectchaye;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

public class ChanyeActivity$$ViewBinder<T extends ChanyeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.project_tab, "field 'mProjectTab'");
        target.mProjectTab = finder.castView(view, R.id.project_tab, "field 'mProjectTab'");
        view = finder.findRequiredView(source, R.id.view_show, "field 'mViewShow'");
        // The field's type is View, so no cast is needed here.
        target.mViewShow = view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.content_add, "field 'mContentAdd'");
        target.mContentAdd = finder.castView(view, R.id.content_add, "field 'mContentAdd'");
    }

    @Override
    public void unbind(T target) {
        target.mProjectTab = null;
        target.mViewShow = null;
        target.mViewPager = null;
        target.mContentAdd = null;
    }
}
