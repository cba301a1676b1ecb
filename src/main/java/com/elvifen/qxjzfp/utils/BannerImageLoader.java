/*
 * Glide loads each path into its view, caching all image forms on disk and showing
 * R.mipmap.loginicon while loading and on error.
 */
package com.elvifen.qxjzfp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvifen.qxjzfp.supportpoor.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 首页轮播图的图片加载
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path must be a String, or the cast throws ClassCastException.
        Glide.with(context).load((String) path).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.loginicon).error(R.mipmap.loginicon).into(imageView);
    }
}
