/*
 * Lets the GalleryFinal picker draw local image files through Glide, so the picker and the rest of
 * the app share one image loader.
 */
package com.elvifen.qxjzfp.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import java.io.File;

/**
 * GalleryFinal 选图时加载本地图片
 */
public class GalleryImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        // The path is wrapped in a File because it is a local file. Disk caching is off, so no
        // cached copy of a file that is already on the device is written. The same drawable serves
        // while loading and on failure. The width and height hints are ignored, and Glide sizes
        // the image to the target view.
        Glide.with(activity).load(new File(path)).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(defaultDrawable).error(defaultDrawable).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Glide 自己管理内存缓存
    }
}
