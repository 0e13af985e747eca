/*
 * Bridges the Baidu listener interface to LocationCallback for one request. On a result it hands
 * the location to the callback, logs its coordinates, province and result code, and then stops the
 * client that owns this listener.
 */
package com.hzy.tvmao.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

final class LocationListenerAdapter implements BDLocationListener {
    final LocationCallback callback;
    final LocationClient client;

    LocationListenerAdapter(LocationCallback callback, LocationClient client) {
        this.callback = callback;
        this.client = client;
    }

    @Override
    public void onReceiveLocation(BDLocation result) {
        callback.onLocation(result);
        AppLog.debug(result.getLatitude() + ":latitude");
        AppLog.debug(result.getLongitude() + ":longtitude");
        AppLog.debug(result.getProvince() + ":getProvince");
        AppLog.debug("return code:" + result.getLocType());
        client.stop();
    }
}
