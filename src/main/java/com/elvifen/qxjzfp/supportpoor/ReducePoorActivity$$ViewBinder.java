/*
 * Binds the views of ReducePoorActivity: bind looks up each of five required views by resource id
 * in source, casts it to the field's declared type and stores it on the target, and unbind sets
 * the same five fields back to null. The quoted field names only feed Butter Knife's error
 * message, raised when a required view is missing or cannot be cast. bind must run before the
 * activity reads these fields, and they must not be used after unbind.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.R;

public class ReducePoorActivity$$ViewBinder<T extends com.elvifen.qxjzfp.supportpoor.ReducePoorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup; only the cast result is kept on target.
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.img_clear, "field 'mImgClear'");
    target.mImgClear = (ImageView) finder.castView(view, R.id.img_clear, "field 'mImgClear'");
    view = finder.findRequiredView(source, R.id.dynamiac_recycle, "field 'mDynamiacRecycle'");
    target.mDynamiacRecycle = (XRecyclerView) finder.castView(view, R.id.dynamiac_recycle, "field 'mDynamiacRecycle'");
    view = finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    target.mLayoutLoadinglayout = (LoadingLayout) finder.castView(view, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    view = finder.findRequiredView(source, R.id.ll_showHead, "field 'mLlShowHead'");
    target.mLlShowHead = (LinearLayout) finder.castView(view, R.id.ll_showHead, "field 'mLlShowHead'");
  }

  @Override
  public void unbind(T target) {
    target.mTvDate = null;
    target.mImgClear = null;
    target.mDynamiacRecycle = null;
    target.mLayoutLoadinglayout = null;
    target.mLlShowHead = null;
  }
}
