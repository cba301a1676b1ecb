// Stand-in for AndroidUtilCode 1.x's LocationUtils: updates from Android's LocationManager (GPS, else network),
// addresses from Android's Geocoder ("unknown" when there is none).
package com.blankj.utilcode.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationUtils {
    private static LocationManager manager;
    private static LocationListener locationListener;

    public static boolean register(long minTime, long minDistance, final OnLocationChangeListener listener) {
        if (listener == null) {
            return false;
        }
        manager = (LocationManager) Utils.context.getSystemService(Context.LOCATION_SERVICE);
        // The library instead asks the LocationManager for its best enabled provider by criteria;
        // here GPS wins whenever it is enabled.
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            ToastUtils.showShortToastSafe("无法定位，请打开定位服务");
            return false;
        }
        Location last = manager.getLastKnownLocation(provider);
        if (last != null) {
            listener.getLastKnownLocation(last);
        }
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusChanged(provider, status, extras);
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        manager.requestLocationUpdates(provider, minTime, minDistance, locationListener);
        return true;
    }

    public static void unregister() {
        if (manager != null && locationListener != null) {
            manager.removeUpdates(locationListener);
        }
        manager = null;
        locationListener = null;
    }

    public static String getCountryName(double latitude, double longitude) {
        Address address = getAddress(latitude, longitude);
        return address == null || address.getCountryName() == null ? "unknown" : address.getCountryName();
    }

    public static String getLocality(double latitude, double longitude) {
        Address address = getAddress(latitude, longitude);
        return address == null || address.getLocality() == null ? "unknown" : address.getLocality();
    }

    public static String getStreet(double latitude, double longitude) {
        Address address = getAddress(latitude, longitude);
        return address == null || address.getAddressLine(0) == null ? "unknown" : address.getAddressLine(0);
    }

    private static Address getAddress(double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(Utils.context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    public interface OnLocationChangeListener {
        void getLastKnownLocation(Location location);

        void onLocationChanged(Location location);

        void onStatusChanged(String provider, int status, Bundle extras);
    }
}
