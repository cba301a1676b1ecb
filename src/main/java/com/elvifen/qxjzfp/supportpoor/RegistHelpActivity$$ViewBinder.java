/*
 * Fills the eight view fields of a RegistHelpActivity from its inflated layout and clears them
 * again. bind looks each view up by resource id and then casts it to the field's declared type.
 * unbind reverses this by nulling the same eight fields, so the two lists must stay in step
 * whenever a field is added or removed. The string passed with each lookup names the field and
 * appears only in the error raised when a view is absent or of the wrong type.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.R;

public class RegistHelpActivity$$ViewBinder<T extends RegistHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the id is not in the layout, so a missing view shows up
    // here at bind time rather than as a null later in the activity.
    view = finder.findRequiredView(source, R.id.regist_et_username, "field 'mRegistEtUsername'");
    target.mRegistEtUsername = finder.castView(view, R.id.regist_et_username, "field 'mRegistEtUsername'");
    view = finder.findRequiredView(source, R.id.regist_et_pwd, "field 'mRegistEtPwd'");
    target.mRegistEtPwd = finder.castView(view, R.id.regist_et_pwd, "field 'mRegistEtPwd'");
    view = finder.findRequiredView(source, R.id.regist_et_surepwd, "field 'mRegistEtSurepwd'");
    target.mRegistEtSurepwd = finder.castView(view, R.id.regist_et_surepwd, "field 'mRegistEtSurepwd'");
    view = finder.findRequiredView(source, R.id.regist_et_poorname, "field 'mRegistEtPoorname'");
    target.mRegistEtPoorname = finder.castView(view, R.id.regist_et_poorname, "field 'mRegistEtPoorname'");
    view = finder.findRequiredView(source, R.id.regist_et_idcard, "field 'mRegistEtIdcard'");
    target.mRegistEtIdcard = finder.castView(view, R.id.regist_et_idcard, "field 'mRegistEtIdcard'");
    view = finder.findRequiredView(source, R.id.login_bt_submit, "field 'mLoginBtSubmit'");
    target.mLoginBtSubmit = finder.castView(view, R.id.login_bt_submit, "field 'mLoginBtSubmit'");
    view = finder.findRequiredView(source, R.id.clean_password, "field 'mCleanPassword'");
    target.mCleanPassword = finder.castView(view, R.id.clean_password, "field 'mCleanPassword'");
    view = finder.findRequiredView(source, R.id.iv_show_pwd, "field 'mIvShowPwd'");
    target.mIvShowPwd = finder.castView(view, R.id.iv_show_pwd, "field 'mIvShowPwd'");
  }

  @Override
  public void unbind(T target) {
    target.mRegistEtUsername = null;
    target.mRegistEtPwd = null;
    target.mRegistEtSurepwd = null;
    target.mRegistEtPoorname = null;
    target.mRegistEtIdcard = null;
    target.mLoginBtSubmit = null;
    target.mCleanPassword = null;
    target.mIvShowPwd = null;
  }
}
