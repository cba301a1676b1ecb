/*
 * Reports whether the device can get a location fix, which is true when either the GPS or the
 * network location provider is enabled.
 */
package com.elvifen.qxjzfp.utils;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtils2 {
	
	private static LocationUtils2 instance = null;
	
	 /**  
	  * 判断GPS定位或网络定位是否开启  
	  * @param context  
	  * @return true 表示开启  
	  */  
	 public static final boolean isLocationEnabled(Context context) {
	     LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);  
	     boolean isTrnue1 = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	     boolean isTrnue2 = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	     // Only one of the two providers needs to be on; false comes back only when both GPS and
	     // network are disabled.
	     if (isTrnue1||isTrnue2) {
	         return true;
	     }
	     return false;
	 }

}
