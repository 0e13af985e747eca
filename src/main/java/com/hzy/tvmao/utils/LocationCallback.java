/*
 * Receives the location result that the Baidu listener adapter forwards for one request.
 */
package com.hzy.tvmao.utils;

import com.baidu.location.BDLocation;

public interface LocationCallback {
    public void onLocation(BDLocation location);
}
