/*
 * Binds the five views of the village list screen into VillageWuyouActivity's fields: the date
 * label, the clear icon, the XRecyclerView, the LoadingLayout and the summary row. unbind nulls
 * them again. Each lookup is required, so a layout missing any of these ids fails during bind with
 * the quoted field name.
 */
package com.elvifen.qxjzfp.supportpoor.project_cunwuyou;

import android.view.View;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

public class VillageWuyouActivity$$ViewBinder<T extends com.elvifen.qxjzfp.supportpoor.project_cunwuyou.VillageWuyouActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.img_clear, "field 'mImgClear'");
    target.mImgClear = finder.castView(view, R.id.img_clear, "field 'mImgClear'");
    view = finder.findRequiredView(source, R.id.dynamiac_recycle, "field 'mDynamiacRecycle'");
    target.mDynamiacRecycle = finder.castView(view, R.id.dynamiac_recycle, "field 'mDynamiacRecycle'");
    view = finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    target.mLayoutLoadinglayout = finder.castView(view, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    view = finder.findRequiredView(source, R.id.ll_showHead, "field 'mLlShowHead'");
    target.mLlShowHead = finder.castView(view, R.id.ll_showHead, "field 'mLlShowHead'");
  }

  /**
   * Clears the same five fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mTvDate = null;
    target.mImgClear = null;
    target.mDynamiacRecycle = null;
    target.mLayoutLoadinglayout = null;
    target.mLlShowHead = null;
  }
}
