/*
 * Connects ProjectDetailsActivity to its layout: bind looks up the pager, tab strip and add button
 * by resource id in the given source, casts each to its field's type and stores it on the target,
 * and unbind clears the same three fields so the activity stops referring to the views.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

public class ProjectDetailsActivity$$ViewBinder<T extends ProjectDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView stops binding with an error naming the field when the id is not found
        // in the source.
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.project_tab, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.project_tab, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.content_add, "field 'mContentAdd'");
        target.mContentAdd = finder.castView(view, R.id.content_add, "field 'mContentAdd'");
    }

    @Override public void unbind(T target) {
        target.viewPager = null;
        target.tabLayout = null;
        target.mContentAdd = null;
    }
}
