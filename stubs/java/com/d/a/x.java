// Stand-in for Picasso 2.5's RequestCreator under its obfuscated name (com.d.a.x): jc = placeholder, jd = error, c = into.
package com.d.a;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public class x {
    private final RequestCreator creator;

    x(RequestCreator creator) {
        this.creator = creator;
    }

    public x jc(int resourceId) {
        creator.placeholder(resourceId);
        return this;
    }

    public x jd(int resourceId) {
        creator.error(resourceId);
        return this;
    }

    public void c(ImageView view) {
        creator.into(view);
    }
}
