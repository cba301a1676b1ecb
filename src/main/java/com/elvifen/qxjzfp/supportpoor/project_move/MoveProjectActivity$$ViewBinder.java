/*
 * Fills the four CardView fields of MoveProjectActivity from its layout and clears them again.
 * bind finds each id with the required lookup, casts it to CardView and assigns it. unbind sets
 * the same four fields back to null.
 */
package com.elvifen.qxjzfp.supportpoor.project_move;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

public class MoveProjectActivity$$ViewBinder<T extends MoveProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.to_imganzhi, "field 'mToImganzhi'");
    target.mToImganzhi = finder.<CardView>castView(view, R.id.to_imganzhi, "field 'mToImganzhi'");
    view = finder.findRequiredView(source, R.id.to_anzhidian, "field 'mToAnzhidian'");
    target.mToAnzhidian = finder.<CardView>castView(view, R.id.to_anzhidian, "field 'mToAnzhidian'");
    view = finder.findRequiredView(source, R.id.to_town, "field 'mToTown'");
    target.mToTown = finder.<CardView>castView(view, R.id.to_town, "field 'mToTown'");
    view = finder.findRequiredView(source, R.id.to_house, "field 'mToHouse'");
    target.mToHouse = finder.<CardView>castView(view, R.id.to_house, "field 'mToHouse'");
  }

  /**
   * unbind must null every field bind assigns, so add or remove fields in both methods together.
   */
  @Override
  public void unbind(T target) {
    target.mToImganzhi = null;
    target.mToAnzhidian = null;
    target.mToTown = null;
    target.mToHouse = null;
  }
}
