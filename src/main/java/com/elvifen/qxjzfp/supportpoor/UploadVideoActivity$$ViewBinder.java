/*
 * Binds the nine views of the video-upload screen into the fields of an UploadVideoActivity,
 * looking each one up by layout id and casting it to the field's declared type. ButterKnife.bind
 * calls bind(), and unbind() clears the same nine fields.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Each field uses findRequiredView, so the layout must contain every listed id. The quoted field
 * name appears only in the error message when an id is missing or a cast fails.
 */
public class UploadVideoActivity$$ViewBinder<T extends UploadVideoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of lines finds the view by id and then casts it to the target field's type.
        // This way a wrong view type is reported with the field name, not as a bare
        // ClassCastException.
        view = (View) finder.findRequiredView(source, R.id.right_update, "field 'mRightUpdate'");
        target.mRightUpdate = (TextView) finder.castView(view, R.id.right_update, "field 'mRightUpdate'");
        view = (View) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
        target.tvMessage = (TextView) finder.castView(view, R.id.tv_message, "field 'tvMessage'");
        view = (View) finder.findRequiredView(source, R.id.spanner_tilte, "field 'spannerTilte'");
        target.spannerTilte = (Spinner) finder.castView(view, R.id.spanner_tilte, "field 'spannerTilte'");
        view = (View) finder.findRequiredView(source, R.id.edt_title_update, "field 'edtTitleUpdate'");
        target.edtTitleUpdate = (EditText) finder.castView(view, R.id.edt_title_update, "field 'edtTitleUpdate'");
        view = (View) finder.findRequiredView(source, R.id.edt_decires_update, "field 'mEdtDeciresUpdate'");
        target.mEdtDeciresUpdate = (EditText) finder.castView(view, R.id.edt_decires_update, "field 'mEdtDeciresUpdate'");
        view = (View) finder.findRequiredView(source, R.id.add_img, "field 'mAddImg'");
        target.mAddImg = (ImageView) finder.castView(view, R.id.add_img, "field 'mAddImg'");
        view = (View) finder.findRequiredView(source, R.id.vedioactivity_jiecao, "field 'mVedioactivityJiecao'");
        target.mVedioactivityJiecao = (JCVideoPlayerStandard) finder.castView(view, R.id.vedioactivity_jiecao, "field 'mVedioactivityJiecao'");
        view = (View) finder.findRequiredView(source, R.id.tv_uploadpostionvedio, "field 'mTvUploadpostionVideo'");
        target.mTvUploadpostionVideo = (TextView) finder.castView(view, R.id.tv_uploadpostionvedio, "field 'mTvUploadpostionVideo'");
        view = (View) finder.findRequiredView(source, R.id.activity_tv_year, "field 'mActivityTvYear'");
        target.mActivityTvYear = (TextView) finder.castView(view, R.id.activity_tv_year, "field 'mActivityTvYear'");
    }

    /**
     * Clears exactly the fields that bind() set, so the activity holds no view references after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mRightUpdate = null;
        target.tvMessage = null;
        target.spannerTilte = null;
        target.edtTitleUpdate = null;
        target.mEdtDeciresUpdate = null;
        target.mAddImg = null;
        target.mVedioactivityJiecao = null;
        target.mTvUploadpostionVideo = null;
        target.mActivityTvYear = null;
    }
}
