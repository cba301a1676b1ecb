/*
 * Fills the activity's banner and grid fields: bind looks each view up by its layout id with a
 * required lookup and casts it into its field on the target, and unbind sets both fields back to
 * null so the activity stops holding those views.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.view.CustomGridView;
import com.youth.banner.Banner;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_banner, "field 'mMainBanner'");
    target.mMainBanner = finder.castView(view, R.id.main_banner, "field 'mMainBanner'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'mGridview'");
    target.mGridview = finder.castView(view, R.id.gridview, "field 'mGridview'");
  }

  @Override
  public void unbind(T target) {
    target.mMainBanner = null;
    target.mGridview = null;
  }
}
