/*
 * Binds the login screen's seven views to the activity's fields by resource id: two text inputs,
 * the submit button, three image controls and the register link. bind looks each view up as
 * required and casts it to the field's declared type, and unbind clears the same seven fields to
 * null so the activity stops referencing them.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted field name in the error, so the layout must contain
    // every id listed.
    view = finder.findRequiredView(source, R.id.login_et_username, "field 'loginEtUsername'");
    target.loginEtUsername = finder.castView(view, R.id.login_et_username, "field 'loginEtUsername'");
    view = finder.findRequiredView(source, R.id.login_et_password, "field 'loginEtPassword'");
    target.loginEtPassword = finder.castView(view, R.id.login_et_password, "field 'loginEtPassword'");
    view = finder.findRequiredView(source, R.id.login_bt_submit, "field 'loginBtSubmit'");
    target.loginBtSubmit = finder.castView(view, R.id.login_bt_submit, "field 'loginBtSubmit'");
    view = finder.findRequiredView(source, R.id.iv_clean_phone, "field 'mIvCleanPhone'");
    target.mIvCleanPhone = finder.castView(view, R.id.iv_clean_phone, "field 'mIvCleanPhone'");
    view = finder.findRequiredView(source, R.id.clean_password, "field 'mCleanPassword'");
    target.mCleanPassword = finder.castView(view, R.id.clean_password, "field 'mCleanPassword'");
    view = finder.findRequiredView(source, R.id.iv_show_pwd, "field 'mIvShowPwd'");
    target.mIvShowPwd = finder.castView(view, R.id.iv_show_pwd, "field 'mIvShowPwd'");
    view = finder.findRequiredView(source, R.id.toregist, "field 'mToregist'");
    target.mToregist = finder.castView(view, R.id.toregist, "field 'mToregist'");
  }

  /**
   * Every field set in bind must be cleared here; adding a binding means adding its null
   * assignment too.
   */
  @Override public void unbind(T target) {
    target.loginEtUsername = null;
    target.loginEtPassword = null;
    target.loginBtSubmit = null;
    target.mIvCleanPhone = null;
    target.mCleanPassword = null;
    target.mIvShowPwd = null;
    target.mToregist = null;
  }
}
