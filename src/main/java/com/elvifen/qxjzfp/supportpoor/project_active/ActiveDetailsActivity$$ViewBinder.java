/*
 * Looks up each of the detail screen's views by resource id in the given source and stores it in
 * the matching field of the target activity, and unbind sets those same fields back to null. bind
 * needs a layout that contains every one of these ids, because each lookup is required.
 */
package com.elvifen.qxjzfp.supportpoor.project_active;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.view.CustomGridView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class ActiveDetailsActivity$$ViewBinder<T extends ActiveDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps. findRequiredView locates the view, and castView converts it to
    // the field's type. The quoted field name is passed so that a missing view or a type mismatch
    // is reported against that field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_project_describe, "field 'mTvProjectDescribe'");
    target.mTvProjectDescribe = finder.<TextView>castView(view, R.id.tv_project_describe, "field 'mTvProjectDescribe'");
    view = finder.findRequiredView(source, R.id.gridview_imgs, "field 'mGridviewImgs'");
    target.mGridviewImgs = finder.<CustomGridView>castView(view, R.id.gridview_imgs, "field 'mGridviewImgs'");
    view = finder.findRequiredView(source, R.id.player, "field 'mPlayer'");
    target.mPlayer = finder.<JCVideoPlayerStandard>castView(view, R.id.player, "field 'mPlayer'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.<TextView>castView(view, R.id.tv_time, "field 'mTvTime'");
  }

  @Override
  public void unbind(T target) {
    // The five fields cleared here are the same five that bind assigns, so the activity keeps no
    // references to its views after unbind.
    target.mTvTitle = null;
    target.mTvProjectDescribe = null;
    target.mGridviewImgs = null;
    target.mPlayer = null;
    target.mTvTime = null;
  }
}
