// Stand-in for Glide 3's DrawableTypeRequest under its obfuscated name (com.bumptech.glide.d): a(b_2) = diskCacheStrategy,
// vj = centerCrop, fy = placeholder, fz = error, P = thumbnail, a(ImageView) = into.
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class d {
    private DrawableRequestBuilder<?> request;

    d(DrawableRequestBuilder<?> request) {
        this.request = request;
    }

    public d a(com.bumptech.glide.load.b.b_2 strategy) {
        request = request.diskCacheStrategy(DiskCacheStrategy.valueOf(strategy.name()));
        return this;
    }

    public d vj() {
        request = request.centerCrop();
        return this;
    }

    public d fy(int resourceId) {
        request = request.placeholder(resourceId);
        return this;
    }

    public d fz(int resourceId) {
        request = request.error(resourceId);
        return this;
    }

    public d P(float sizeMultiplier) {
        request = request.thumbnail(sizeMultiplier);
        return this;
    }

    public Object a(ImageView view) {
        return request.into(view);
    }
}
