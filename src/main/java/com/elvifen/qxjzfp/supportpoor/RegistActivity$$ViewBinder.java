/*
 * Binds RegistActivity's avatar image and submit button: bind finds each required view by id in
 * source, casts it to its field type and stores it on the target, and unbind sets both fields back
 * to null. A missing or wrongly typed view fails with the quoted field name.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegistActivity$$ViewBinder<T extends com.elvifen.qxjzfp.supportpoor.RegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.regist_imghead, "field 'registImghead'");
    target.registImghead = (CircleImageView) finder.castView(view, R.id.regist_imghead, "field 'registImghead'");
    view = finder.findRequiredView(source, R.id.login_bt_submit, "field 'loginBtSubmit'");
    target.loginBtSubmit = (Button) finder.castView(view, R.id.login_bt_submit, "field 'loginBtSubmit'");
  }

  @Override
  public void unbind(T target) {
    target.registImghead = null;
    target.loginBtSubmit = null;
  }
}
