// Plain stand-in for Alibaba's network runtime bundled with Umeng push: holds the application
// context that PushAgent sets.
package anetwork.channel.e;

import android.content.Context;

public class b_2 {
    public static Context context;
}
