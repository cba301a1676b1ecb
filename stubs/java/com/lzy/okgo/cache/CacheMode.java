// Stand-in for OkGo 2.x's CacheMode.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
