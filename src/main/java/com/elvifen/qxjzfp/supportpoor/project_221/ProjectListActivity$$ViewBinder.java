/*
 * Connects ProjectListActivity's five annotated view fields to views in its layout. bind looks up
 * each id in source through the ButterKnife Finder, casts the view to the field's type and stores
 * it on target. unbind sets the same five fields back to null. The fields must be bound before the
 * activity's code touches them.
 */
package com.elvifen.qxjzfp.supportpoor.project_221;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.supportpoor.R;

public class ProjectListActivity$$ViewBinder<T extends ProjectListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each findRequiredView call fails with an error naming the quoted field when the id is
        // absent, so the layout must contain all five ids.
        View view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.img_clear, "field 'mImgClear'");
        target.mImgClear = finder.castView(view, R.id.img_clear, "field 'mImgClear'");
        view = finder.findRequiredView(source, R.id.ll_showHead, "field 'mLlShowHead'");
        target.mLlShowHead = finder.castView(view, R.id.ll_showHead, "field 'mLlShowHead'");
        view = finder.findRequiredView(source, R.id.dynamiac_recycle, "field 'mDynamiacRecycle'");
        target.mDynamiacRecycle = finder.castView(view, R.id.dynamiac_recycle, "field 'mDynamiacRecycle'");
        view = finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
        target.mLayoutLoadinglayout = finder.castView(view, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references stops the activity from holding its views after unbinding, and
        // any later use of these fields meets null.
        target.mTvDate = null;
        target.mImgClear = null;
        target.mLlShowHead = null;
        target.mDynamiacRecycle = null;
        target.mLayoutLoadinglayout = null;
    }
}
