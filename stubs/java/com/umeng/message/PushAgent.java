// Plain stand-in for Umeng push (com.umeng.message): a service that can't be had here. No device is
// registered, so the register callback is never called.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
    }

    public void onAppStart() {
    }
}
