/*
 * Binds ReduceActivity's three view fields by looking up each id in the source, casting the view
 * to the field's type and assigning it, and sets them back to null in unbind so the activity stops
 * holding those views.
 */
package com.elvifen.qxjzfp.supportpoor.project_table.reduce;

import android.view.View;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

public class ReduceActivity$$ViewBinder<T extends com.elvifen.qxjzfp.supportpoor.project_table.reduce.ReduceActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing, and the quoted field name is used in that
        // error message.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.img_clear, "field 'mImgClear'");
        target.mImgClear = finder.castView(view, R.id.img_clear, "field 'mImgClear'");
        view = finder.findRequiredView(source, R.id.table, "field 'mSmartTable'");
        target.mSmartTable = finder.castView(view, R.id.table, "field 'mSmartTable'");
    }

    @Override
    public void unbind(T target) {
        target.mTvDate = null;
        target.mImgClear = null;
        target.mSmartTable = null;
    }
}
