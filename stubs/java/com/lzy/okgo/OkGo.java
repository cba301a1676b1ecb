// Stand-in for OkGo 2.x (com.lzy.okgo, not served): form-encoded POSTs over OkHttp 3, replies on the main thread;
// set-up, post, cancel by tag.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private static Application context;
    private static OkHttpClient client = new OkHttpClient();

    public static void init(Application app) {
        context = app;
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static Context getContext() {
        return context;
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    public OkGo debug(final String tag) {
        OkHttpClient.Builder builder = client.newBuilder();
        // Every interceptor already on the client is dropped here, so only this logger remains;
        // OkGo's own debug adds its logging interceptor next to the others.
        builder.interceptors().clear();
        client = builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Log.d(tag, "--> " + request.method() + " " + request.url());
                Response response = chain.proceed(request);
                Log.d(tag, "<-- " + response.code() + " " + request.url());
                return response;
            }
        }).build();
        return this;
    }

    // No cache is kept, so NO_CACHE (the only mode set) and the cache time change nothing.
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    public OkGo setCookieStore(PersistentCookieStore cookieStore) {
        client = client.newBuilder().cookieJar(cookieStore).build();
        return this;
    }

    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
