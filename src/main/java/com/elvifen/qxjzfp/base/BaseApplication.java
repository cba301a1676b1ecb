/*
 * Sets up the process-wide libraries once, in onCreate, and keeps a static list of activities that
 * can be finished together. onCreate registers the swipe-back ActivityStack callbacks, then
 * initializes the utility library, multidex, GalleryFinal with a theme and image loader, push
 * registration, OkGo networking, the global LoadingLayout texts and images, and Bugly. addActivity
 * and finishAllActivities manage the list on their own; this class never adds to it itself.
 */
package com.elvifen.qxjzfp.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.blankj.utilcode.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.tencent.bugly.Bugly;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.utils.GalleryImageLoader;

import me.majiajie.swipeback.utils.ActivityStack;

import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends Application {

    /**
     * Entries are only ever added or cleared all at once, so each activity added stays referenced
     * until finishAllActivities runs.
     */
    private static List<Activity> activities = new LinkedList<Activity>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void finishAllActivities() {
        // The loop does not change the list, so iterating while calling finish is fine; the list
        // is cleared afterwards.
        for (Activity activity : activities) {
            activity.finish();
        }
        if (activities.size() != 0) {
            activities.clear();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {

        super.onCreate();
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        Utils.init(getApplicationContext());
        android.support.multidex.MultiDex.install(this);
        // Theme for the GalleryFinal picker: title bar and icon colors, floating button colors for
        // normal and pressed, and checkbox colors.
        ThemeConfig.Builder aBuilder = new ThemeConfig.Builder();
        ThemeConfig config = aBuilder.setTitleBarBgColor(Color.rgb(0xcb, 28, 0x23))
                .setTitleBarTextColor(Color.WHITE)
                .setTitleBarIconColor(Color.WHITE)
                .setFabNornalColor(Color.rgb(68, 192, 22))
                .setFabPressedColor(Color.rgb(25, 173, 23))
                .setCheckNornalColor(Color.GRAY)
                .setCheckSelectedColor(Color.rgb(25, 173, 23))
                .build();

        GalleryImageLoader imageLoader = new GalleryImageLoader();
        GalleryFinal.init(new CoreConfig.Builder(getApplicationContext(), imageLoader, config).build());
        //umeng push
        PushAgent mPushAgent = PushAgent.getInstance(BaseApplication.this);
        // Both callbacks only log: the device token on success, the two error strings on failure.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.v("mytoken", deviceToken);

            }

            @Override
            public void onFailure(String s, String s1) {
                Log.v("mytokenerror", s + "si====" + s1);
            }
        });

        OkGo.init(this);
        // Requests skip the HTTP cache and cookies are kept by a persistent store; an exception
        // while configuring is printed and startup continues.
        try {
            OkGo.getInstance()
                    .debug("OkGo")
                    .setCacheMode(CacheMode.NO_CACHE)
                    .setCacheTime(-1L)
                    .setCookieStore(new PersistentCookieStore());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Global defaults for every LoadingLayout: texts and images for error, empty and
        // no-network states, tip and retry text size 14, and a 150 by 40 retry button.
        LoadingLayout.getConfig()
                .setErrorText("出错啦~请稍后重试！")
                .setEmptyText("抱歉，暂无数据")
                .setNoNetworkText("无网络连接，请检查您的网络···")
                .setErrorImage(R.mipmap.define_error)
                .setEmptyImage(R.mipmap.define_empty)
                .setNoNetworkImage(R.mipmap.no_internet)

                .setAllTipTextColor(R.color.cycle_gray)
                .setAllTipTextSize(14)

                .setReloadButtonText("点我重试哦")
                .setReloadButtonTextSize(14)
                .setReloadButtonTextColor(R.color.cycle_gray)

                .setReloadButtonWidthAndHeight(150, 40);

        // The last argument turns on Bugly's debug mode.
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true);

    }

}
