// Plain stand-in for Bugly crash reporting (com.tencent.bugly): a service that can't be had here,
// so nothing is reported.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean debug) {
    }
}
