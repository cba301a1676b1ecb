// Stand-in for OkGo 2.x (com.lzy.okgo, not served): form-encoded POSTs over OkHttp 3, replies on the main thread.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    protected static Application context;
    protected static OkHttpClient client = new OkHttpClient();

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static PostRequest bz(String url) {
        return post(url);
    }

    public static Context getContext() {
        return context;
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }
}
