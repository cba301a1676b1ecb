/*
 * Attaches the activity's layout views to its fields and detaches them again. bind looks up each
 * id in the given source through the Finder, checks that the view exists and has the field's type,
 * and stores it on the target. unbind sets the same twenty-four fields back to null. The two
 * methods must cover the same set of fields, so a field added to one belongs in the other as well.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.qxjzfp.view.RecycleScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets this binder serve PoordetailsActivity and any subclass of it. It writes
 * the target's fields directly, so those fields cannot be private.
 */
public class PoordetailsActivity$$ViewBinder<T extends PoordetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception when the id is absent from the source. castView throws
    // when the view is not of the field's declared type. The quoted field name is used only in
    // those error messages.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.relative_one, "field 'mRelativeOne'");
    target.mRelativeOne = finder.castView(view, R.id.relative_one, "field 'mRelativeOne'");
    view = finder.findRequiredView(source, R.id.recycleview_two, "field 'mRecycleviewTwo'");
    target.mRecycleviewTwo = finder.castView(view, R.id.recycleview_two, "field 'mRecycleviewTwo'");
    view = finder.findRequiredView(source, R.id.relative_two, "field 'mRelativeTwo'");
    target.mRelativeTwo = finder.castView(view, R.id.relative_two, "field 'mRelativeTwo'");
    view = finder.findRequiredView(source, R.id.recycleview_three, "field 'mRecycleviewThree'");
    target.mRecycleviewThree = finder.castView(view, R.id.recycleview_three, "field 'mRecycleviewThree'");
    view = finder.findRequiredView(source, R.id.relative_three, "field 'mRelativeThree'");
    target.mRelativeThree = finder.castView(view, R.id.relative_three, "field 'mRelativeThree'");
    view = finder.findRequiredView(source, R.id.recycleview_four, "field 'mRecycleviewFour'");
    target.mRecycleviewFour = finder.castView(view, R.id.recycleview_four, "field 'mRecycleviewFour'");
    view = finder.findRequiredView(source, R.id.relative_four, "field 'mRelativeFour'");
    target.mRelativeFour = finder.castView(view, R.id.relative_four, "field 'mRelativeFour'");
    view = finder.findRequiredView(source, R.id.recycleview_five, "field 'mRecycleviewFive'");
    target.mRecycleviewFive = finder.castView(view, R.id.recycleview_five, "field 'mRecycleviewFive'");
    view = finder.findRequiredView(source, R.id.relative_five, "field 'mRelativeFive'");
    target.mRelativeFive = finder.castView(view, R.id.relative_five, "field 'mRelativeFive'");
    // mInfoview is declared as a plain View, so the found view is stored without a castView step.
    view = finder.findRequiredView(source, R.id.infoview, "field 'mInfoview'");
    target.mInfoview = view;
    // The field has the project's RecycleScrollView type, so the layout must use that class for
    // this id for castView to succeed.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    // The two avatar ids are cast to CircleImageView, so the layout entries for them must be that
    // view type.
    view = finder.findRequiredView(source, R.id.newpoordetails_pooricon, "field 'mNewpoordetailsPooricon'");
    target.mNewpoordetailsPooricon = finder.castView(view, R.id.newpoordetails_pooricon, "field 'mNewpoordetailsPooricon'");
    view = finder.findRequiredView(source, R.id.newpoordetails_poorname, "field 'mNewpoordetailsPoorname'");
    target.mNewpoordetailsPoorname = finder.castView(view, R.id.newpoordetails_poorname, "field 'mNewpoordetailsPoorname'");
    view = finder.findRequiredView(source, R.id.newpoordetails_icon, "field 'mNewpoordetailsIcon'");
    target.mNewpoordetailsIcon = finder.castView(view, R.id.newpoordetails_icon, "field 'mNewpoordetailsIcon'");
    view = finder.findRequiredView(source, R.id.newpoordetails_helpname, "field 'mNewpoordetailsHelpname'");
    target.mNewpoordetailsHelpname = finder.castView(view, R.id.newpoordetails_helpname, "field 'mNewpoordetailsHelpname'");
    view = finder.findRequiredView(source, R.id.newpoordetails_postion, "field 'mNewpoordetailsPostion'");
    target.mNewpoordetailsPostion = finder.castView(view, R.id.newpoordetails_postion, "field 'mNewpoordetailsPostion'");
    view = finder.findRequiredView(source, R.id.newpoordetails_money, "field 'mNewpoordetailsMoney'");
    target.mNewpoordetailsMoney = finder.castView(view, R.id.newpoordetails_money, "field 'mNewpoordetailsMoney'");
    view = finder.findRequiredView(source, R.id.newpoordetails_candowork, "field 'mNewpoordetailsCandowork'");
    target.mNewpoordetailsCandowork = finder.castView(view, R.id.newpoordetails_candowork, "field 'mNewpoordetailsCandowork'");
    view = finder.findRequiredView(source, R.id.newpoordetails_tuoping, "field 'mNewpoordetailsTuoping'");
    target.mNewpoordetailsTuoping = finder.castView(view, R.id.newpoordetails_tuoping, "field 'mNewpoordetailsTuoping'");
    view = finder.findRequiredView(source, R.id.newpoordetails_mobile, "field 'mNewpoordetailsMobile'");
    target.mNewpoordetailsMobile = finder.castView(view, R.id.newpoordetails_mobile, "field 'mNewpoordetailsMobile'");
    // recycleview_one is bound after the header fields even though the activity declares it
    // second. Order does not matter here because each lookup is independent of the others.
    view = finder.findRequiredView(source, R.id.recycleview_one, "field 'mRecycleviewOne'");
    target.mRecycleviewOne = finder.castView(view, R.id.recycleview_one, "field 'mRecycleviewOne'");
    view = finder.findRequiredView(source, R.id.layout_ll_addmoney, "field 'mLayoutLlAddmoney'");
    target.mLayoutLlAddmoney = finder.castView(view, R.id.layout_ll_addmoney, "field 'mLayoutLlAddmoney'");
    view = finder.findRequiredView(source, R.id.content_add, "field 'mContentAdd'");
    target.mContentAdd = finder.castView(view, R.id.content_add, "field 'mContentAdd'");
  }

  /**
   * Dropping each reference stops the activity from holding its old view tree. A later call to
   * bind fills the fields again.
   */
  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
    target.mRelativeOne = null;
    target.mRecycleviewTwo = null;
    target.mRelativeTwo = null;
    target.mRecycleviewThree = null;
    target.mRelativeThree = null;
    target.mRecycleviewFour = null;
    target.mRelativeFour = null;
    target.mRecycleviewFive = null;
    target.mRelativeFive = null;
    target.mInfoview = null;
    target.mScrollView = null;
    target.mNewpoordetailsPooricon = null;
    target.mNewpoordetailsPoorname = null;
    target.mNewpoordetailsIcon = null;
    target.mNewpoordetailsHelpname = null;
    target.mNewpoordetailsPostion = null;
    target.mNewpoordetailsMoney = null;
    target.mNewpoordetailsCandowork = null;
    target.mNewpoordetailsTuoping = null;
    target.mNewpoordetailsMobile = null;
    target.mRecycleviewOne = null;
    target.mLayoutLlAddmoney = null;
    target.mContentAdd = null;
  }
}
