/*
 * One shared instance is created on the first get call, under synchronized, and creates its
 * directory when constructed. put names each file by the decimal key.hashCode(), so writing the
 * same key again replaces the earlier entry.
 */
package com.elvifen.qxjzfp.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件缓存：每个 key 一个文件，存在应用的缓存目录下，首行是过期时间（毫秒）
 */
public class ACache {
    private static ACache instance;
    private File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) {
            // The first Context supplies the directory; later calls ignore their argument and
            // return the same instance.
            instance = new ACache(new File(context.getCacheDir(), "ACache"));
        }
        return instance;
    }

    /**
     * @param saveTime 保存的秒数
     */
    public void put(String key, String value, int saveTime) {
        // The int seconds are widened to long before the multiply, so large values don't overflow:
        // a saveTime of 3600 at time t gives t + 3600000.
        long deadline = System.currentTimeMillis() + saveTime * 1000L;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(cacheDir, String.valueOf(key.hashCode())));
            out.write((deadline + "\n" + value).getBytes("UTF-8"));
        } catch (IOException e) {
            // Write failures are only printed, and the caller gets no signal.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
