/*
 * Binds ProjectItemActivity's list view and loading-state layout: bind looks up each by id in the
 * source, casts it and assigns the target's field, failing with the field's name if the id is
 * missing, and unbind sets both fields back to null.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class ProjectItemActivity$$ViewBinder<T extends ProjectItemActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dynamiac_recycle, "field 'projectitemRecy'");
        target.projectitemRecy = finder.castView(view, R.id.dynamiac_recycle, "field 'projectitemRecy'");
        view = finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
        target.mLayoutLoadinglayout = finder.castView(view, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    }

    @Override public void unbind(T target) {
        target.projectitemRecy = null;
        target.mLayoutLoadinglayout = null;
    }
}
