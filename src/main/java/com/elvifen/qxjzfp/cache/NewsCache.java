/*
 * Saves a news string in ACache under the key "news" for 3600 seconds, one hour.
 */
package com.elvifen.qxjzfp.cache;

import android.content.Context;

import com.elvifen.qxjzfp.utils.ACache;

public class NewsCache {
    public static void saveNews(String string, Context context) {
        ACache aCache = ACache.get(context);
        aCache.put("news",string,60*60);
    }
}
