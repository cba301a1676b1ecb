/*
 * Looks up each of thirteen views in HomeActivity's layout by resource ID, casts it to the type of
 * the matching field and stores it on the activity, then clears those same fields on unbind. bind
 * has to run after the layout is inflated, because every lookup is a required one, and after
 * unbind the activity's own code sees null in each field.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class HomeActivity$$ViewBinder<T extends com.elvifen.qxjzfp.supportpoor.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_dynamic, "field 'llDynamic'");
    target.llDynamic = (LinearLayout) finder.castView(view, R.id.ll_dynamic, "field 'llDynamic'");
    view = finder.findRequiredView(source, R.id.ll_leader_like, "field 'llLeaderLike'");
    target.llLeaderLike = (LinearLayout) finder.castView(view, R.id.ll_leader_like, "field 'llLeaderLike'");
    view = finder.findRequiredView(source, R.id.ll_poor_object, "field 'llPoorObject'");
    target.llPoorObject = (LinearLayout) finder.castView(view, R.id.ll_poor_object, "field 'llPoorObject'");
    view = finder.findRequiredView(source, R.id.ll_project, "field 'llProject'");
    target.llProject = (LinearLayout) finder.castView(view, R.id.ll_project, "field 'llProject'");
    view = finder.findRequiredView(source, R.id.ll_rank, "field 'llRank'");
    target.llRank = (LinearLayout) finder.castView(view, R.id.ll_rank, "field 'llRank'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = (ConvenientBanner) finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'navView'");
    target.navView = (NavigationView) finder.castView(view, R.id.nav_view, "field 'navView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.viewback, "field 'viewback'");
    // viewback is stored as a plain View, so it needs no cast step.
    target.viewback = view;
    view = finder.findRequiredView(source, R.id.iv_home_back, "field 'ivHomeBack'");
    target.ivHomeBack = (ImageView) finder.castView(view, R.id.iv_home_back, "field 'ivHomeBack'");
    view = finder.findRequiredView(source, R.id.home_title, "field 'homeTitle'");
    target.homeTitle = (TextView) finder.castView(view, R.id.home_title, "field 'homeTitle'");
    view = finder.findRequiredView(source, R.id.img_homescanview, "field 'mImgHomescanview'");
    target.mImgHomescanview = (ImageView) finder.castView(view, R.id.img_homescanview, "field 'mImgHomescanview'");
    view = finder.findRequiredView(source, R.id.ll_usercenter, "field 'mLlUsercenter'");
    target.mLlUsercenter = (LinearLayout) finder.castView(view, R.id.ll_usercenter, "field 'mLlUsercenter'");
  }

  @Override
  public void unbind(T target) {
    target.llDynamic = null;
    target.llLeaderLike = null;
    target.llPoorObject = null;
    target.llProject = null;
    target.llRank = null;
    target.mConvenientBanner = null;
    target.navView = null;
    target.drawerLayout = null;
    target.viewback = null;
    target.ivHomeBack = null;
    target.homeTitle = null;
    target.mImgHomescanview = null;
    target.mLlUsercenter = null;
  }
}
