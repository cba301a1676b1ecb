/*
 * Connects the date label, the clear icon and the table of a JizhongActivity to their layout
 * views, throwing if any id is missing, and nulls the three fields again in unbind.
 */
package com.elvifen.qxjzfp.supportpoor.project_table.jizhong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bin.david.form.core.SmartTable;
import com.elvifen.qxjzfp.supportpoor.R;

public class JizhongActivity$$ViewBinder<T extends JizhongActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
        view = finder.findRequiredView(source, R.id.img_clear, "field 'mImgClear'");
        target.mImgClear = finder.castView(view, R.id.img_clear, "field 'mImgClear'");
        // The table field is filled from the id named table, not from an id named after the field.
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
