/*
 * Tracks the device location in a bound service. onCreate starts a worker thread with its own
 * Looper, registers locationListener through LocationUtils on that thread, and keeps the Looper so
 * onDestroy can stop it. Each fix is stored as strings, reverse-geocoded into country, locality
 * and street, and pushed to the single LocationCallback that a client sets after binding and
 * calling LocationBinder.getService().setCallback. All seven strings start as "loading...", so a
 * callback fired before a value is known carries that placeholder.
 */
package com.elvifen.qxjzfp.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.blankj.utilcode.utils.LocationUtils;
import com.blankj.utilcode.utils.ToastUtils;

/**
 * 定位服务
 *
 */
public class LocationService extends Service {

    private String lastLatitude = "loading...";
    private String lastLongitude = "loading...";
    private String latitude = "loading...";
    private String longitude = "loading...";
    private String country = "loading...";
    private String locality = "loading...";
    private String street = "loading...";
    /**
     * Holds the result of register, and is only read to decide whether to show the toast.
     */
    private boolean isSuccess;

    private LocationCallback callback;

    private volatile Looper workerLooper;

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 在带 Looper 的子线程中注册定位监听
        new Thread(new Runnable() {
            @Override
            public void run() {
                //初始化looper
                Looper.prepare();
                // This is a volatile field because onDestroy reads it on the main thread to quit
                // this loop. Until this line runs it is null, and onDestroy then skips the quit.
                workerLooper = Looper.myLooper();
                //注册定位监听

                isSuccess = LocationUtils.register(0, 0, locationListener);
                if (isSuccess) {
                    ToastUtils.showShortToastSafe("定位中...");
                }
                // Looper.loop blocks this thread from here on. The listener below runs on this
                // worker thread, so onLocationInfo is called off the main thread and receivers
                // must switch threads to touch views.
                Looper.loop();//自动开启循环
            }
        }).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocationBinder();
    }

    private LocationUtils.OnLocationChangeListener locationListener = new LocationUtils.OnLocationChangeListener() {
        @Override
        public void getLastKnownLocation(Location location) {
            // The last-known fix only updates the two last* fields and publishes once, without any
            // geocoding.
            lastLatitude = String.valueOf(location.getLatitude());// 纬度
            lastLongitude = String.valueOf(location.getLongitude());// 经度
            if (callback != null) {
                callback.onLocationInfo(lastLatitude, lastLongitude, latitude, longitude, country, locality, street);
            }
        }

        @Override
        public void onLocationChanged(Location location) {
            // The coordinates are published first with the address resolved for the previous fix,
            // then geocoded and published again, so each fix reaches the callback twice. On the
            // very first fix, the first call still carries "loading..." address fields.
            latitude = String.valueOf(location.getLatitude());// 纬度
            longitude = String.valueOf(location.getLongitude());// 经度
            if (callback != null) {
                callback.onLocationInfo(lastLatitude, lastLongitude, latitude, longitude, country, locality, street);
            }
            // 通过经纬度获取地址
            country = LocationUtils.getCountryName(Double.parseDouble(latitude), Double.parseDouble(longitude));//国家
            locality = LocationUtils.getLocality(Double.parseDouble(latitude), Double.parseDouble(longitude));//城市，直辖市
            street = LocationUtils.getStreet(Double.parseDouble(latitude), Double.parseDouble(longitude));//街道信息
            if (callback != null) {
                callback.onLocationInfo(lastLatitude, lastLongitude, latitude, longitude, country, locality, street);
            }

        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }
    };

    public class LocationBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops new fixes, and dropping the callback makes later listener
        // calls skip the client. Quitting the Looper lets Looper.loop return, so the worker thread
        // ends.
        LocationUtils.unregister();
        callback = null;
        if (workerLooper != null) {
            workerLooper.quit();
        }
        super.onDestroy();
    }

    public interface LocationCallback {
        void onLocationInfo(String lastLatitude, String lastLongitude, String latitude, String longitude, String country, String locality, String street);
    }


}
