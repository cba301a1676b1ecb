// Stand-in for Gson's JsonObject under its obfuscated name (com.google.a.o): bg = get.
package com.google.a;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class o {
    private final JsonObject object;

    o(JsonObject object) {
        this.object = object;
    }

    public l bg(String key) {
        JsonElement element = object.get(key);
        return element == null ? null : new l(element);
    }
}
