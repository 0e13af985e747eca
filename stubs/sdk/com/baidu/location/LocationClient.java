// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location, not served by any
// registry). There is no positioning: a request answers, on the main thread, with the address a
// run has set with setFix(province, city, district), or with "no fix" (null address, code
// TypeServerError) when none is set.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static String fixProvince;
    private static String fixCity;
    private static String fixDistrict;

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    /** Sets the address later requests report; a null province means no fix. */
    public static void setFix(String province, String city, String district) {
        fixProvince = province;
        fixCity = city;
        fixDistrict = district;
    }

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        final BDLocation location = new BDLocation();
        if (fixProvince != null) {
            location.setProvince(fixProvince);
            location.setCity(fixCity);
            location.setDistrict(fixDistrict);
            location.setLocType(BDLocation.TypeNetWorkLocation);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    if (started) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
        return 0;
    }
}
