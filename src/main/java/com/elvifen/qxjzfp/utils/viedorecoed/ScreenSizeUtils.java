/*
 * Reads the screen size from display metrics and sets a view's width and height from code.
 */
package com.elvifen.qxjzfp.utils.viedorecoed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ScreenSizeUtils {

    /**
     * The value is in pixels for the current configuration, so it changes when the screen rotates.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 代码设置 View 的宽高
     */
    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that has not been added to a parent may have no layout params yet, so plain
        // ViewGroup params are created here.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        // setLayoutParams is called even when the existing params object was changed in place,
        // because that call is what makes the view lay out again.
        view.setLayoutParams(params);
    }
}
