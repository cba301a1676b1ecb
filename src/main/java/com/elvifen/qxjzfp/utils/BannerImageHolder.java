/*
 * Supplies the view for each banner page: createView builds one ImageView stretched with FIT_XY,
 * and UpdateUI casts the page data to a URL string that Glide loads into that view. createView
 * must run before UpdateUI, because loading writes into the field that createView sets.
 */
package com.elvifen.qxjzfp.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvifen.qxjzfp.supportpoor.R;
import com.bigkoo.convenientbanner.holder.Holder;

public class BannerImageHolder implements Holder {
    private ImageView imageView;

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        String url = (String) data;
        loadImage(context, position, url);
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    public void loadImage(Context context, int position, String url) {
        // One drawable serves as both the placeholder and the error image, so a failed load looks
        // the same as one still in progress.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().
                placeholder(R.mipmap.loginicon).error(R.mipmap.loginicon).into(imageView);
    }
}
