// Stand-in for OkGo 2.x's CacheMode (obfuscated com.b.a.b.e).
package com.b.a.b;

public enum e {
    NO_CACHE
}
