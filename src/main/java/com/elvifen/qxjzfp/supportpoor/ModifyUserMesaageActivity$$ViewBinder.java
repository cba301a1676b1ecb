/*
 * Connects the twelve view fields of the profile-editing activity to views in the source, looked
 * up by layout id, and clears them again. bind gets each view with findRequiredView, which fails
 * with the quoted field description if the id is not in the inflated layout. castView then
 * converts it to the field's declared type. unbind sets the same twelve fields back to null so the
 * target stops holding the views. The two methods must list the same fields, and each id must
 * match the @Bind annotation on the matching field of the target.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by the activity, so subclasses reuse this binder; it writes the target's fields
 * directly, which works because they are package-private and this class is in the same package.
 */
public class ModifyUserMesaageActivity$$ViewBinder<T extends ModifyUserMesaageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line passes the id and the field description twice, once for the lookup and once
        // for the cast, so either a missing view or a view of the wrong type is reported with the
        // field's name.
        target.mTvModifynickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_modifynickname, "field 'mTvModifynickname'"), R.id.tv_modifynickname, "field 'mTvModifynickname'");
        target.mTvModifyphone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_modifyphone, "field 'mTvModifyphone'"), R.id.tv_modifyphone, "field 'mTvModifyphone'");
        target.mTvModifyremark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_modifyremark, "field 'mTvModifyremark'"), R.id.tv_modifyremark, "field 'mTvModifyremark'");
        target.mTvModifypostion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_modifypostion, "field 'mTvModifypostion'"), R.id.tv_modifypostion, "field 'mTvModifypostion'");
        target.mLlModifyMessageNickname = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_modifyMessage_nickname, "field 'mLlModifyMessageNickname'"), R.id.ll_modifyMessage_nickname, "field 'mLlModifyMessageNickname'");
        target.mLlModifyMessagePhone = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_modifyMessage_phone, "field 'mLlModifyMessagePhone'"), R.id.ll_modifyMessage_phone, "field 'mLlModifyMessagePhone'");
        target.mLlModifyMessageRemark = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_modifyMessage_remark, "field 'mLlModifyMessageRemark'"), R.id.ll_modifyMessage_remark, "field 'mLlModifyMessageRemark'");
        target.mLlModifyMessagePostion = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_modifyMessage_postion, "field 'mLlModifyMessagePostion'"), R.id.ll_modifyMessage_postion, "field 'mLlModifyMessagePostion'");
        target.mLlModifyMessagePassword = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_modifyMessage_password, "field 'mLlModifyMessagePassword'"), R.id.ll_modifyMessage_password, "field 'mLlModifyMessagePassword'");
        target.mBtnOutlogin = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_outlogin, "field 'mBtnOutlogin'"), R.id.btn_outlogin, "field 'mBtnOutlogin'");
        // The view with this id must really be a CircleImageView, otherwise the cast fails here
        // rather than at first use.
        target.mImgModifyusericon = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_modifyusericon, "field 'mImgModifyusericon'"), R.id.img_modifyusericon, "field 'mImgModifyusericon'");
        target.mLlModifyMessageIcon = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_modifyMessage_icon, "field 'mLlModifyMessageIcon'"), R.id.ll_modifyMessage_icon, "field 'mLlModifyMessageIcon'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here; a field added to bind also needs a line in
        // this method, or the view keeps a reference after unbinding.
        target.mTvModifynickname = null;
        target.mTvModifyphone = null;
        target.mTvModifyremark = null;
        target.mTvModifypostion = null;
        target.mLlModifyMessageNickname = null;
        target.mLlModifyMessagePhone = null;
        target.mLlModifyMessageRemark = null;
        target.mLlModifyMessagePostion = null;
        target.mLlModifyMessagePassword = null;
        target.mBtnOutlogin = null;
        target.mImgModifyusericon = null;
        target.mLlModifyMessageIcon = null;
    }
}
