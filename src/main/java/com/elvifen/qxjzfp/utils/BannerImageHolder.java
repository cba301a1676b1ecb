package com.elvifen.qxjzfp.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.e_2;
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
        e_2.ah(context).ab(url).a(com.bumptech.glide.load.b.b_2.ALL).vj().
                fy(R.mipmap.loginicon).fz(R.mipmap.loginicon).a(imageView);
    }
}
