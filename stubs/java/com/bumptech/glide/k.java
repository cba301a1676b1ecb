// Stand-in for Glide 3's RequestManager under its obfuscated name (com.bumptech.glide.k): ab / b = load.
package com.bumptech.glide;

public class k {
    private final RequestManager manager;

    k(RequestManager manager) {
        this.manager = manager;
    }

    public d ab(String url) {
        return new d(manager.load(url));
    }

    public d b(Integer resourceId) {
        return new d(manager.load(resourceId));
    }
}
