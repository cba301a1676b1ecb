// Stand-in for Gson's JsonParser under its obfuscated name (com.google.a.q): bh = parse.
package com.google.a;

import com.google.gson.JsonParser;

public class q {
    public l bh(String json) {
        return new l(new JsonParser().parse(json));
    }
}
