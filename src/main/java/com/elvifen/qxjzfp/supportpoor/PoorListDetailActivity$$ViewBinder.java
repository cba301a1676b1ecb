/*
 * Binds thirteen views of the household detail screen. `bind` looks up each view in the given
 * source by layout id and assigns it to the activity's package-visible field, and `unbind` clears
 * the same thirteen fields. The field names inside the description strings appear only in the
 * errors ButterKnife raises when a lookup or cast fails.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.R;

/**
 * Typed to the activity or any subclass, so one binder serves both; ButterKnife finds it by the
 * `$$ViewBinder` suffix on the activity's class name.
 */
public class PoorListDetailActivity$$ViewBinder<T extends PoorListDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.poor_mobile, "field 'mPoorMobile'");
        target.mPoorMobile = finder.castView(view, R.id.poor_mobile, "field 'mPoorMobile'");
        view = finder.findRequiredView(source, R.id.poor_location, "field 'mPoorLocation'");
        target.mPoorLocation = finder.castView(view, R.id.poor_location, "field 'mPoorLocation'");
        view = finder.findRequiredView(source, R.id.poor_card, "field 'mPoorCard'");
        target.mPoorCard = finder.castView(view, R.id.poor_card, "field 'mPoorCard'");
        view = finder.findRequiredView(source, R.id.poor_time, "field 'mPoorTime'");
        target.mPoorTime = finder.castView(view, R.id.poor_time, "field 'mPoorTime'");
        view = finder.findRequiredView(source, R.id.poor_move, "field 'mPoorMove'");
        target.mPoorMove = finder.castView(view, R.id.poor_move, "field 'mPoorMove'");
        view = finder.findRequiredView(source, R.id.poor_iv_head, "field 'mPoorIvHead'");
        target.mPoorIvHead = finder.castView(view, R.id.poor_iv_head, "field 'mPoorIvHead'");
        view = finder.findRequiredView(source, R.id.poor_name, "field 'mPoorName'");
        target.mPoorName = finder.castView(view, R.id.poor_name, "field 'mPoorName'");
        view = finder.findRequiredView(source, R.id.poor_shibao, "field 'mPoorShibao'");
        target.mPoorShibao = finder.castView(view, R.id.poor_shibao, "field 'mPoorShibao'");
        view = finder.findRequiredView(source, R.id.poor_baiyou, "field 'mPoorBaiyou'");
        target.mPoorBaiyou = finder.castView(view, R.id.poor_baiyou, "field 'mPoorBaiyou'");
        view = finder.findRequiredView(source, R.id.poor_help, "field 'mPoorHelp'");
        target.mPoorHelp = finder.castView(view, R.id.poor_help, "field 'mPoorHelp'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.activity_pordetail_add, "field 'mActivityPordetailAdd'");
        target.mActivityPordetailAdd = finder.castView(view, R.id.activity_pordetail_add, "field 'mActivityPordetailAdd'");
    }

    @Override
    public void unbind(T target) {
        target.mPoorMobile = null;
        target.mPoorLocation = null;
        target.mPoorCard = null;
        target.mPoorTime = null;
        target.mPoorMove = null;
        target.mPoorIvHead = null;
        target.mPoorName = null;
        target.mPoorShibao = null;
        target.mPoorBaiyou = null;
        target.mPoorHelp = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mActivityPordetailAdd = null;
    }
}
