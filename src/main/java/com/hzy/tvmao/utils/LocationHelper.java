/*
 * Starts a one-shot Baidu location request. A new client is built on the application context and
 * given an adapter that delivers the result to the callback and then stops the client; the client
 * is then configured and started.
 */
package com.hzy.tvmao.utils;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;

public class LocationHelper {

    public static void requestLocation(Context context, LocationCallback callback) {
        Context c = context.getApplicationContext();
        LocationClient locationClient = new LocationClient(c);
        locationClient.registerLocationListener(new LocationListenerAdapter(callback, locationClient));

        // Milliseconds between periodic fixes; the adapter stops the client after the first
        // result, so normally only one arrives.
        long scanSpan = 5000;//定位检查间隔
        
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// open gps
        option.setPriority(2);
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan((int)scanSpan);
        locationClient.setLocOption(option);
        locationClient.start();
        locationClient.requestLocation();
    }

}
