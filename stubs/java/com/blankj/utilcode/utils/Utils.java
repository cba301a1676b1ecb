// Stand-in for AndroidUtilCode 1.x's Utils (1.x not served): keeps the application context for the other utils.
package com.blankj.utilcode.utils;

import android.content.Context;

public class Utils {
    static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }
}
