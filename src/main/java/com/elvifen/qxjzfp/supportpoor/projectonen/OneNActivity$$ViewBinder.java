/*
 * Binds four views of an OneNActivity to its fields by resource id and clears those fields again
 * on unbind. Each lookup is required, and its description string names the field it fills.
 * castView converts each found view to the field's declared type.
 */
package com.elvifen.qxjzfp.supportpoor.projectonen;

import android.view.View;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

public class OneNActivity$$ViewBinder<T extends com.elvifen.qxjzfp.supportpoor.projectonen.OneNActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_projeone, "field 'mTvProjeone'");
    target.mTvProjeone = finder.castView(view, R.id.tv_projeone, "field 'mTvProjeone'");
    view = finder.findRequiredView(source, R.id.expand_text_view, "field 'mExpandTextView'");
    target.mExpandTextView = finder.castView(view, R.id.expand_text_view, "field 'mExpandTextView'");
    view = finder.findRequiredView(source, R.id.gridview_imgs, "field 'mGridviewImgs'");
    target.mGridviewImgs = finder.castView(view, R.id.gridview_imgs, "field 'mGridviewImgs'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
  }

  @Override
  public void unbind(T target) {
    // Setting every bound field to null drops the activity's references to its views after
    // unbinding. bind must run again before the fields are used.
    target.mTvProjeone = null;
    target.mExpandTextView = null;
    target.mGridviewImgs = null;
    target.mTvNum = null;
  }
}
