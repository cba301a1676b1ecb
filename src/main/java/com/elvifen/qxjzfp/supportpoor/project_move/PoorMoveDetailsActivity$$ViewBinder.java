/*
 * Connects the detail screen's fields to views in its inflated layout and releases them again.
 * bind finds each view by id through the finder, which fails with the quoted field description if
 * a required view is absent, and casts it to the field's type. unbind nulls the same nine fields
 * so the target no longer holds those views.
 */
package com.elvifen.qxjzfp.supportpoor.project_move;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PoorMoveDetailsActivity$$ViewBinder<T extends PoorMoveDetailsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mPoorIvHead = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.poor_iv_head, "field 'mPoorIvHead'"), R.id.poor_iv_head, "field 'mPoorIvHead'");
        target.mPoorName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.poor_name, "field 'mPoorName'"), R.id.poor_name, "field 'mPoorName'");
        target.mPoorLocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.poor_location, "field 'mPoorLocation'"), R.id.poor_location, "field 'mPoorLocation'");
        target.mPoorMovestatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.poor_movestatus, "field 'mPoorMovestatus'"), R.id.poor_movestatus, "field 'mPoorMovestatus'");
        target.mPoorTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.poor_time, "field 'mPoorTime'"), R.id.poor_time, "field 'mPoorTime'");
        target.mPoorMovemianji = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.poor_movemianji, "field 'mPoorMovemianji'"), R.id.poor_movemianji, "field 'mPoorMovemianji'");
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.mContentAdd = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.activity_pordetail_add, "field 'mContentAdd'"), R.id.activity_pordetail_add, "field 'mContentAdd'");
    }

    /**
     * Clears exactly the fields that bind sets. A field added to bind must be added here too, or
     * the target keeps a reference to that view after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mPoorIvHead = null;
        target.mPoorName = null;
        target.mPoorLocation = null;
        target.mPoorMovestatus = null;
        target.mPoorTime = null;
        target.mPoorMovemianji = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.mContentAdd = null;
    }
}
