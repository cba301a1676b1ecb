// Stand-in for AndroidUtilCode 1.x's ToastUtils: plain Android toasts; the Safe variant posts to the main thread.
package com.blankj.utilcode.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    public static void showShortToast(CharSequence text) {
        Toast.makeText(Utils.context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(CharSequence text) {
        Toast.makeText(Utils.context, text, Toast.LENGTH_LONG).show();
    }

    public static void showShortToastSafe(final CharSequence text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showShortToast(text);
            }
        });
    }
}
