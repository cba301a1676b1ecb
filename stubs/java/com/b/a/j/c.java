// Stand-in for OkGo 2.x's PostRequest under its obfuscated name: b = params, bQ = tag, a = execute / Rx call.
package com.b.a.j;

import com.lzy.okgo.request.PostRequest;

public class c extends PostRequest {
    public c(String url) {
        super(url);
    }

    public c b(String key, String value, boolean... isReplace) {
        params(key, value, isReplace);
        return this;
    }

    public c b(String key, int value, boolean... isReplace) {
        params(key, value, isReplace);
        return this;
    }

    public c bQ(Object tag) {
        this.tag = tag;
        return this;
    }

    public void a(com.b.a.c.c callback) {
        execute(callback);
    }

    public rx.Observable<String> a(com.b.a.d.b_2 convert, com.b.b.c adapter) {
        return adapter.a(call(), convert);
    }
}
