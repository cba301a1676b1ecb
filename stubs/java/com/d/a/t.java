// Stand-in for Picasso 2.5 under its obfuscated name (com.d.a.t): aF = with, bN = load; hands on to Picasso 2.5.2.
package com.d.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class t {
    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t aF(Context context) {
        return new t(Picasso.with(context));
    }

    public x bN(String path) {
        return new x(picasso.load(path));
    }
}
