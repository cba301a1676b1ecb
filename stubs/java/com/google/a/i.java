// Stand-in for Gson's JsonArray under its obfuscated name (com.google.a.i): hL = get.
package com.google.a;

import com.google.gson.JsonArray;

public class i {
    private final JsonArray array;

    i(JsonArray array) {
        this.array = array;
    }

    public int size() {
        return array.size();
    }

    public l hL(int index) {
        return new l(array.get(index));
    }
}
