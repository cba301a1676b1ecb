/*
 * Copies fourteen views out of the source into the same-named fields of a VillageDetailsActivity
 * target: five text views, six image views and three more text views. unbind clears those fields
 * again. Every lookup is required, so bind depends on the layout already being in place.
 * VillageDetailsActivity.onCreate triggers it through ButterKnife.bind(this).
 */
package com.elvifen.qxjzfp.supportpoor.project_cunwuyou;

import android.view.View;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

/**
 * The class is typed on T so that bind can write the package-private fields of
 * VillageDetailsActivity, or of a subclass, directly.
 */
public class VillageDetailsActivity$$ViewBinder<T extends com.elvifen.qxjzfp.supportpoor.project_cunwuyou.VillageDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView finds the view by id in source and, being the
   * required variant, fails with an error naming the quoted field if the id is absent. castView
   * then casts the view to the field's declared type and reuses the same description if the widget
   * type differs. The pairs are independent, so their order does not change the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_wuyou_village, "field 'mTvWuyouVillage'");
    target.mTvWuyouVillage = finder.castView(view, R.id.tv_wuyou_village, "field 'mTvWuyouVillage'");
    view = finder.findRequiredView(source, R.id.tv_wuyou_nongye, "field 'mTvWuyouNongye'");
    target.mTvWuyouNongye = finder.castView(view, R.id.tv_wuyou_nongye, "field 'mTvWuyouNongye'");
    view = finder.findRequiredView(source, R.id.tv_wuyou_poornum, "field 'mTvWuyouPoornum'");
    target.mTvWuyouPoornum = finder.castView(view, R.id.tv_wuyou_poornum, "field 'mTvWuyouPoornum'");
    view = finder.findRequiredView(source, R.id.tv_wuyou_hasnum, "field 'mTvWuyouHasnum'");
    target.mTvWuyouHasnum = finder.castView(view, R.id.tv_wuyou_hasnum, "field 'mTvWuyouHasnum'");
    view = finder.findRequiredView(source, R.id.tv_wuyou_plannum, "field 'mTvWuyouPlannum'");
    target.mTvWuyouPlannum = finder.castView(view, R.id.tv_wuyou_plannum, "field 'mTvWuyouPlannum'");
    view = finder.findRequiredView(source, R.id.img_wuyou_jingji, "field 'mImgWuyouJingji'");
    target.mImgWuyouJingji = finder.castView(view, R.id.img_wuyou_jingji, "field 'mImgWuyouJingji'");
    view = finder.findRequiredView(source, R.id.img_wuyou_yinghua, "field 'mImgWuyouYinghua'");
    target.mImgWuyouYinghua = finder.castView(view, R.id.img_wuyou_yinghua, "field 'mImgWuyouYinghua'");
    view = finder.findRequiredView(source, R.id.img_wuyou_wenhua, "field 'mImgWuyouWenhua'");
    target.mImgWuyouWenhua = finder.castView(view, R.id.img_wuyou_wenhua, "field 'mImgWuyouWenhua'");
    view = finder.findRequiredView(source, R.id.img_wuyou_weisheng, "field 'mImgWuyouWeisheng'");
    target.mImgWuyouWeisheng = finder.castView(view, R.id.img_wuyou_weisheng, "field 'mImgWuyouWeisheng'");
    view = finder.findRequiredView(source, R.id.img_wuyou_wangluo, "field 'mImgWuyouWangluo'");
    target.mImgWuyouWangluo = finder.castView(view, R.id.img_wuyou_wangluo, "field 'mImgWuyouWangluo'");
    view = finder.findRequiredView(source, R.id.img_wuyou_yidi, "field 'mImgWuyouYidi'");
    target.mImgWuyouYidi = finder.castView(view, R.id.img_wuyou_yidi, "field 'mImgWuyouYidi'");
    view = finder.findRequiredView(source, R.id.tv_wuyou_planyear, "field 'mTvWuyouPlanyear'");
    target.mTvWuyouPlanyear = finder.castView(view, R.id.tv_wuyou_planyear, "field 'mTvWuyouPlanyear'");
    view = finder.findRequiredView(source, R.id.tv_wuyou_hasout, "field 'mTvWuyouHasout'");
    target.mTvWuyouHasout = finder.castView(view, R.id.tv_wuyou_hasout, "field 'mTvWuyouHasout'");
    view = finder.findRequiredView(source, R.id.tv_wuyou_who, "field 'mTvWuyouWho'");
    target.mTvWuyouWho = finder.castView(view, R.id.tv_wuyou_who, "field 'mTvWuyouWho'");
  }

  /**
   * Nulls exactly the fourteen fields that bind set, so the activity no longer holds its views;
   * any use of them after this call hits a null reference.
   */
  @Override public void unbind(T target) {
    target.mTvWuyouVillage = null;
    target.mTvWuyouNongye = null;
    target.mTvWuyouPoornum = null;
    target.mTvWuyouHasnum = null;
    target.mTvWuyouPlannum = null;
    target.mImgWuyouJingji = null;
    target.mImgWuyouYinghua = null;
    target.mImgWuyouWenhua = null;
    target.mImgWuyouWeisheng = null;
    target.mImgWuyouWangluo = null;
    target.mImgWuyouYidi = null;
    target.mTvWuyouPlanyear = null;
    target.mTvWuyouHasout = null;
    target.mTvWuyouWho = null;
  }
}
