/*
 * Assigns AttentionActivity's list view and loading-state layout from the views found by id under
 * source, and unbind nulls both. findRequiredView makes a missing id fail at bind time rather than
 * leave a null field.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class AttentionActivity$$ViewBinder<T extends AttentionActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.mRecycleLayout = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.dynamiac_recycle, "field 'mRecycleLayout'"), R.id.dynamiac_recycle, "field 'mRecycleLayout'");
        target.mLayoutLoadinglayout = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'"), R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    }

    public void unbind(T target) {
        target.mRecycleLayout = null;
        target.mLayoutLoadinglayout = null;
    }
}
