/*
 * Binds three required views from source into the target's fields: dynamiac_recycle into
 * mDynamiacRecycle, layout_loadinglayout into mLayoutLoadinglayout and content_add into
 * mContentAdd, each looked up and then cast to its field's type. unbind sets all three fields to
 * null, so the target no longer references the views once it is done with them.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class PrincipalActivity$$ViewBinder<T extends PrincipalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dynamiac_recycle, "field 'mDynamiacRecycle'");
    target.mDynamiacRecycle = finder.castView(view, R.id.dynamiac_recycle, "field 'mDynamiacRecycle'");
    view = finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    target.mLayoutLoadinglayout = finder.castView(view, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
    view = finder.findRequiredView(source, R.id.content_add, "field 'mContentAdd'");
    target.mContentAdd = finder.castView(view, R.id.content_add, "field 'mContentAdd'");
  }

  @Override public void unbind(T target) {
    target.mDynamiacRecycle = null;
    target.mLayoutLoadinglayout = null;
    target.mContentAdd = null;
  }
}
