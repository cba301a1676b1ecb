// Stand-in for OkGo 2.x's Converter: turns a response into the value a call delivers.
package com.lzy.okgo.convert;

import java.io.IOException;

import okhttp3.Response;

public interface Converter<T> {
    T convertSuccess(Response response) throws IOException;
}
