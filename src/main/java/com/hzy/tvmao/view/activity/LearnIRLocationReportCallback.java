/*
 * Ends the location lookup chain by calling onLineupFetched on the activity for any response,
 * since the bean is never examined.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;

class LearnIRLocationReportCallback implements ControlCallback {

    final LearnIRLocationListener locationListener;
    
    LearnIRLocationReportCallback(LearnIRLocationListener listener){
        this.locationListener = listener;
    }
    
    @Override
    public void onResponse(ControlResponseBean bean) {
        locationListener.activity.onLineupFetched();
    }
    
}
