// Stand-in for OkGo 2.x under its obfuscated name (com.b.a.a_2 = com.b.a.a = OkGo): set-up, post, cancel by tag.
package com.b.a;

import android.app.Application;
import android.util.Log;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class a_2 extends OkGo {
    private static final a_2 INSTANCE = new a_2();

    public static void b(Application app) {
        context = app;
    }

    public static a_2 RP() {
        return INSTANCE;
    }

    public static com.b.a.j.c bz(String url) {
        return new com.b.a.j.c(url);
    }

    public a_2 bA(final String tag) {
        OkHttpClient.Builder builder = client.newBuilder();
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
    public a_2 a(com.b.a.b.e cacheMode) {
        return this;
    }

    public a_2 U(long cacheTime) {
        return this;
    }

    public a_2 a(com.b.a.e.a.b_2 cookieStore) {
        client = client.newBuilder().cookieJar(cookieStore).build();
        return this;
    }

    public void bN(Object tag) {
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
