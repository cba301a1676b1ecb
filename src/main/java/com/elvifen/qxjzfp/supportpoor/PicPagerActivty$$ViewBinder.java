/*
 * Binds and unbinds the single pager field of the image viewer, failing with the field's name if
 * the image_big view is missing.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.view.PinchImageViewPager;

public class PicPagerActivty$$ViewBinder<T extends PicPagerActivty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.imageViewPager = (PinchImageViewPager) finder.castView((View) finder.findRequiredView(source, R.id.image_big, "field 'imageViewPager'"), R.id.image_big, "field 'imageViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.imageViewPager = null;
    }
}
