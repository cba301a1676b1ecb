/*
 * ButterKnife view binder for XindaiActivity: bind looks up the date label, the clear icon and the
 * SmartTable by id and stores them in the activity's package-private fields, and unbind sets the
 * same three fields back to null. The quoted field names appear only in the error ButterKnife
 * raises when a view is missing or has the wrong type.
 */
package com.elvifen.qxjzfp.supportpoor.project_table.xindai;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bin.david.form.core.SmartTable;
import com.elvifen.qxjzfp.supportpoor.R;

public class XindaiActivity$$ViewBinder<T extends XindaiActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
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
