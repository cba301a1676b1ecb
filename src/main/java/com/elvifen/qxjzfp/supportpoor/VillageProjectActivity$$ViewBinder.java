/*
 * Binds the three views that VillageProjectActivity uses. For each field, bind looks the view up
 * by resource id in the source through the finder, casts it to the field's type and stores it on
 * the target. unbind sets the same three fields back to null. The field description passed to
 * findRequiredView and castView names the field in the failure raised when the view is missing or
 * has the wrong type.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.qxjzfp.R;
import com.elvifen.qxjzfp.view.CustomSearchView;

public class VillageProjectActivity$$ViewBinder<T extends com.elvifen.qxjzfp.supportpoor.VillageProjectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mVillageXrecycleView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source,
                R.id.villagepro_recy, "field 'mVillageXrecycleView'"), R.id.villagepro_recy,
                "field 'mVillageXrecycleView'");
        target.mytitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mytitle, "field 'mytitle'"),
                R.id.mytitle, "field 'mytitle'");
        target.mCustomSearchView = (CustomSearchView) finder.castView((View) finder.findRequiredView(source,
                R.id.customSearchView, "field 'mCustomSearchView'"), R.id.customSearchView, "field 'mCustomSearchView'");
    }

    /**
     * Clears every reference that bind set, so the target no longer holds its views; any read of
     * these fields after this returns null.
     */
    @Override
    public void unbind(T target) {
        target.mVillageXrecycleView = null;
        target.mytitle = null;
        target.mCustomSearchView = null;
    }
}
