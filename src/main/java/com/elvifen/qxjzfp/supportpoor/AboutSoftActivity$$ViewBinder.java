/*
 * Fills the three LinearLayout fields of AboutSoftActivity from the views found by id under
 * source, and unbind clears them again. findRequiredView makes a layout that lacks one of these
 * ids fail at bind time, and the quoted description names the missing field.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class AboutSoftActivity$$ViewBinder<T extends AboutSoftActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.mAboutsoftLlUpdate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.aboutsoft_ll_update, "field 'mAboutsoftLlUpdate'"), R.id.aboutsoft_ll_update, "field 'mAboutsoftLlUpdate'");
        target.mAboutsoftLlBanbenMessage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.aboutsoft_ll_banbenMessage, "field 'mAboutsoftLlBanbenMessage'"), R.id.aboutsoft_ll_banbenMessage, "field 'mAboutsoftLlBanbenMessage'");
        target.mAboutsoftLlAdjust = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.aboutsoft_ll_adjust, "field 'mAboutsoftLlAdjust'"), R.id.aboutsoft_ll_adjust, "field 'mAboutsoftLlAdjust'");
    }

    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views.
        target.mAboutsoftLlUpdate = null;
        target.mAboutsoftLlBanbenMessage = null;
        target.mAboutsoftLlAdjust = null;
    }
}
