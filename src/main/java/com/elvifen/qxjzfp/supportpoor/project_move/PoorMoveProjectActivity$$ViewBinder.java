/*
 * Looks up the household list view and the search view of a PoorMoveProjectActivity by id through
 * the ButterKnife finder, casts each to its field type and stores it in the target; unbind sets
 * both fields back to null.
 */
package com.elvifen.qxjzfp.supportpoor.project_move;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.view.CustomSearchView;

public class PoorMoveProjectActivity$$ViewBinder<T extends PoorMoveProjectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails instead of returning null when the id is missing, and the
        // description string names the field in that error.
        target.mVillageXrecycleView = (XRecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.villagepro_recy, "field 'mVillageXrecycleView'"), R.id.villagepro_recy, "field 'mVillageXrecycleView'");
        target.mCustomSearchView = (CustomSearchView) finder.castView((View)finder.findRequiredView(source, R.id.customSearchView, "field 'mCustomSearchView'"), R.id.customSearchView, "field 'mCustomSearchView'");
    }

    @Override
    public void unbind(T target) {
        target.mVillageXrecycleView = null;
        target.mCustomSearchView = null;
    }
}
