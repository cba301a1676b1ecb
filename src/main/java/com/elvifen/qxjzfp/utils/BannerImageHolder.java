package com.elvifen.qxjzfp.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.e_2;
import com.elvifen.qxjzfp.supportpoor.R;

public class BannerImageHolder implements com.bigkoo.convenientbanner.b.b_2 {
    private ImageView imageView;

    @Override
    public void a(Context context, int position, Object data) {
        String url = (String) data;
        loadImage(context, position, url);
    }

    @Override
    public View ad(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    public void loadImage(Context context, int position, String url) {
        e_2.ah(context).ab(url).a(com.bumptech.glide.load.b.b_2.ALL).vj().
                fy(R.mipmap.loginicon).fz(R.mipmap.loginicon).a(imageView);
    }
}
