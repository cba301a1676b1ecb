// Stand-in for OkGo 2.x's StringConvert (obfuscated com.b.a.d.b_2): a response's body as text.
package com.b.a.d;

import java.io.IOException;

import okhttp3.Response;

public class b_2 {
    public static b_2 Sf() {
        return new b_2();
    }

    public String a(Response response) throws IOException {
        return response.body().string();
    }
}
