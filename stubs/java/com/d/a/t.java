// Stand-in for Picasso 2.5 under its obfuscated name (com.d.a.t): aF = with, bN = load; hands on to Picasso 2.5.2. When the
// system property qxjzfp.server is set, it replaces the scheme, host and port of an http(s) image URL, as the OkGo stand-in does.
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
        String server = System.getProperty("qxjzfp.server");
        if (server != null && !server.isEmpty() && path != null && path.matches("https?://[^/]+/.*")) {
            path = server + path.substring(path.indexOf('/', path.indexOf("//") + 2));
        }
        return new x(picasso.load(path));
    }
}
