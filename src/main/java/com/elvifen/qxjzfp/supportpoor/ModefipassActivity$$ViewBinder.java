/*
 * Binds the password change screen's views by id: the old password, new password and confirm
 * inputs plus the submit button. Each is required and cast to its field type, and unbind resets
 * the four fields to null.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

public class ModefipassActivity$$ViewBinder<T extends ModefipassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.modifi_old, "field 'modifiOld'");
    target.modifiOld = finder.castView(view, R.id.modifi_old, "field 'modifiOld'");
    view = finder.findRequiredView(source, R.id.modifi_new, "field 'modifiNew'");
    target.modifiNew = finder.castView(view, R.id.modifi_new, "field 'modifiNew'");
    view = finder.findRequiredView(source, R.id.modifi_tijiao, "field 'modifiTijiao'");
    target.modifiTijiao = finder.castView(view, R.id.modifi_tijiao, "field 'modifiTijiao'");
    // The confirm field is bound last; each lookup fails with the quoted field name if the layout
    // lacks its id.
    view = finder.findRequiredView(source, R.id.modifi_surenew, "field 'mModifiSurenew'");
    target.mModifiSurenew = finder.castView(view, R.id.modifi_surenew, "field 'mModifiSurenew'");
  }

  @Override public void unbind(T target) {
    target.modifiOld = null;
    target.modifiNew = null;
    target.modifiTijiao = null;
    target.mModifiSurenew = null;
  }
}
