/*
 * Receives a location fix for LearnIRActivity and asks LineupManager for the lineups matching its
 * province, city and district. LearnIRLocationReportCallback is notified when the lookup answers
 * and reaches the activity through this listener.
 */
package com.hzy.tvmao.view.activity;

import com.baidu.location.BDLocation;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.utils.LocationCallback;

class LearnIRLocationListener implements LocationCallback {

    final LearnIRActivity activity;
    
    LearnIRLocationListener(LearnIRActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onLocation(BDLocation location) {
        LineupManager.getInstance().fetchLineupByAddress(
                location.getProvince(),
                location.getCity(),
                location.getDistrict(),
                new LearnIRLocationReportCallback(LearnIRLocationListener.this));
    }
    
}
