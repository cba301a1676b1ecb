/*
 * Gives the app one shared Gson instance behind a lazily created singleton, used to turn objects
 * into JSON strings.
 */
package com.elvifen.qxjzfp.utils;

import com.google.gson.Gson;

public class JsonHelper {
    private static JsonHelper instance;
    private Gson gson = new Gson();

    /**
     * The method is synchronized, so two threads calling it at once cannot each create an
     * instance.
     */
    public static synchronized JsonHelper getInstance() {
        if (instance == null) {
            instance = new JsonHelper();
        }
        return instance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
