/*
 * Binds TablewuyouActivity's date label, clear icon and SmartTable fields to the views with ids
 * tv_date, img_clear and table, naming the field in the error when a required view cannot be
 * found.
 */
package com.elvifen.qxjzfp.supportpoor.project_table.wuyou;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bin.david.form.core.SmartTable;
import com.elvifen.qxjzfp.supportpoor.R;

public class TablewuyouActivity$$ViewBinder<T extends TablewuyouActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each found view is cast to the declared type of its field before it is assigned.
        target.mTvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
        target.mImgClear = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_clear, "field 'mImgClear'"), R.id.img_clear, "field 'mImgClear'");
        target.mSmartTable = (SmartTable) finder.castView((View) finder.findRequiredView(source, R.id.table, "field 'mSmartTable'"), R.id.table, "field 'mSmartTable'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the three references lets the views be released with the layout; the fields are
        // null again afterward.
        target.mTvDate = null;
        target.mImgClear = null;
        target.mSmartTable = null;
    }
}
