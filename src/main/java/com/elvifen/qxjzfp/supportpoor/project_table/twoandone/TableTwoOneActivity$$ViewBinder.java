/*
 * Binds TableTwoOneActivity's three view fields to the views with ids tv_date, img_clear and table
 * in the given source, and reports the quoted field name when a required view is absent.
 */
package com.elvifen.qxjzfp.supportpoor.project_table.twoandone;

import android.view.View;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

public class TableTwoOneActivity$$ViewBinder<T extends TableTwoOneActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
        target.mImgClear = finder.castView((View) finder.findRequiredView(source, R.id.img_clear, "field 'mImgClear'"), R.id.img_clear, "field 'mImgClear'");
        target.mSmartTable = finder.castView((View) finder.findRequiredView(source, R.id.table, "field 'mSmartTable'"), R.id.table, "field 'mSmartTable'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's hold on the views; they stay null until bind
        // runs again.
        target.mTvDate = null;
        target.mImgClear = null;
        target.mSmartTable = null;
    }
}
