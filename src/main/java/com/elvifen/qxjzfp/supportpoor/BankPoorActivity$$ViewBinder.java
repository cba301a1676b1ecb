/*
 * Fills BankPoorActivity's month label, clear icon, list, loading-state layout and summary row
 * from the views found by id under source, and unbind nulls all five so the activity no longer
 * holds them. findRequiredView makes a missing id fail at bind time, naming the field from the
 * quoted description. castView checks the found view against the field's type.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class BankPoorActivity$$ViewBinder<T extends BankPoorActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.mTvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
        target.mImgClear = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_clear, "field 'mImgClear'"), R.id.img_clear, "field 'mImgClear'");
        // The list is looked up by R.id.dynamiac_recycle, the same id that
        // AttentionActivity$$ViewBinder uses for its list.
        target.mDynamiacRecycle = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.dynamiac_recycle, "field 'mDynamiacRecycle'"), R.id.dynamiac_recycle, "field 'mDynamiacRecycle'");
        target.mLayoutLoadinglayout = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'"), R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
        target.mLlShowHead = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_showHead, "field 'mLlShowHead'"), R.id.ll_showHead, "field 'mLlShowHead'");
    }

    public void unbind(T target) {
        target.mTvDate = null;
        target.mImgClear = null;
        target.mDynamiacRecycle = null;
        target.mLayoutLoadinglayout = null;
        target.mLlShowHead = null;
    }
}
