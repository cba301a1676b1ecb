// Stand-in for Gson's JsonElement under its obfuscated name (com.google.a.l): NG = getAsJsonArray, NF = getAsJsonObject, NA = getAsString.
package com.google.a;

import com.google.gson.JsonElement;

public class l {
    private final JsonElement element;

    l(JsonElement element) {
        this.element = element;
    }

    public i NG() {
        return new i(element.getAsJsonArray());
    }

    public o NF() {
        return new o(element.getAsJsonObject());
    }

    public String NA() {
        return element.getAsString();
    }
}
