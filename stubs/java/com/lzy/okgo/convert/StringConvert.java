// Stand-in for OkGo 2.x's StringConvert: a response's body as text.
package com.lzy.okgo.convert;

import java.io.IOException;

import okhttp3.Response;

public class StringConvert implements Converter<String> {
    public static StringConvert create() {
        return new StringConvert();
    }

    @Override
    public String convertSuccess(Response response) throws IOException {
        return response.body().string();
    }
}
