// Stand-in for Glide 3's Glide under its obfuscated name (com.bumptech.glide.e_2): ah / a = with; hands on to Glide 3.7.0.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class e_2 {
    public static k ah(Context context) {
        return new k(Glide.with(context));
    }

    public static k a(Activity activity) {
        return new k(Glide.with(activity));
    }
}
