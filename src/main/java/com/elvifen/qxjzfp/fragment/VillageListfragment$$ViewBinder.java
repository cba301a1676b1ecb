/*
 * Binds the list and the search button of VillageListfragment by resource id from the inflated
 * layout, casting each into its field, and clears both fields on unbind.
 */
package com.elvifen.qxjzfp.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.qxjzfp.supportpoor.R;

public class VillageListfragment$$ViewBinder<T extends VillageListfragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list is bound from the fragment_townlist id, the same id that TownListFragment binds.
    // findRequiredView fails if that id is absent.
    view = finder.findRequiredView(source, R.id.fragment_townlist, "field 'recycle_town'");
    target.recycle_town = finder.castView(view, R.id.fragment_townlist, "field 'recycle_town'");
    view = finder.findRequiredView(source, R.id.searchview_btn, "field 'mSearchviewBtn'");
    target.mSearchviewBtn = finder.castView(view, R.id.searchview_btn, "field 'mSearchviewBtn'");
  }

  @Override
  public void unbind(T target) {
    target.recycle_town = null;
    target.mSearchviewBtn = null;
  }
}
