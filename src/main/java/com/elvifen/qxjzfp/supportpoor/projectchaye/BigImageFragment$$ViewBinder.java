/*
 * ButterKnife view binder for BigImageFragment: bind finds the big_image view in the given source
 * and stores it in mBigImage, failing with the quoted field name if it is absent; unbind clears
 * the field.
 */
package com.elvifen.qxjzfp.supportpoor.projectchaye;

import android.view.View;

import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.elvifen.qxjzfp.supportpoor.R;

public class BigImageFragment$$ViewBinder<T extends BigImageFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.big_image, "field 'mBigImage'");
        target.mBigImage = finder.castView(view, R.id.big_image, "field 'mBigImage'");
    }

    @Override
    public void unbind(T target) {
        target.mBigImage = null;
    }
}
