/*
 * Binds the eight views that UploadPicActivity marks with @Bind to its fields, and clears them
 * again. bind looks up each view by its layout id with findRequiredView and casts it to the
 * field's type before assigning it. unbind sets the same fields back to null. UploadPicActivity
 * reaches this class through ButterKnife.bind in onCreate and ButterKnife.unbind in onDestroy.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class UploadPicActivity$$ViewBinder<T extends UploadPicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for all eight lookups. Each pair of steps finds a view and then
        // casts it to the declared field type, such as EditText, Spinner, TextView or
        // XRecyclerView.
        View view;
        // findRequiredView fails instead of returning null when the id is absent. The quoted field
        // description is what its error names, so the layout must contain every id listed here.
        view = finder.findRequiredView(source, R.id.edt_title_update, "field 'edtTitleUpdate'");
        target.edtTitleUpdate = finder.castView(view, R.id.edt_title_update, "field 'edtTitleUpdate'");
        view = finder.findRequiredView(source, R.id.edt_decires_update, "field 'edtDeciresUpdate'");
        target.edtDeciresUpdate = finder.castView(view, R.id.edt_decires_update, "field 'edtDeciresUpdate'");
        view = finder.findRequiredView(source, R.id.spanner_tilte, "field 'spannerTilte'");
        target.spannerTilte = finder.castView(view, R.id.spanner_tilte, "field 'spannerTilte'");
        view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
        target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
        view = finder.findRequiredView(source, R.id.right_update, "field 'mRightUpdate'");
        target.mRightUpdate = finder.castView(view, R.id.right_update, "field 'mRightUpdate'");
        view = finder.findRequiredView(source, R.id.tv_uploadpostion, "field 'mUploadpostion'");
        target.mUploadpostion = finder.castView(view, R.id.tv_uploadpostion, "field 'mUploadpostion'");
        view = finder.findRequiredView(source, R.id.activity_tv_year, "field 'mActivityTvYear'");
        target.mActivityTvYear = finder.castView(view, R.id.activity_tv_year, "field 'mActivityTvYear'");
        view = finder.findRequiredView(source, R.id.activity_upcontent_recycleview, "field 'mActivityUpcontentRecycleview'");
        target.mActivityUpcontentRecycleview = finder.castView(view, R.id.activity_upcontent_recycleview, "field 'mActivityUpcontentRecycleview'");
    }

    @Override
    public void unbind(T target) {
        // Each field bound above is set back to null here, so the activity holds no view
        // references after ButterKnife.unbind.
        target.edtTitleUpdate = null;
        target.edtDeciresUpdate = null;
        target.spannerTilte = null;
        target.tvMessage = null;
        target.mRightUpdate = null;
        target.mUploadpostion = null;
        target.mActivityTvYear = null;
        target.mActivityUpcontentRecycleview = null;
    }
}
