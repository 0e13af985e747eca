/*
 * On click, logs the search scope statistics event and sets scopeChanged on LineupSettingActivity
 * to mark the scope as changed; nothing else is stored.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;

class LineupSettingRefreshListener implements View.OnClickListener {

    final LineupSettingActivity activity;
    
    LineupSettingRefreshListener(LineupSettingActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // 使用统计
        AnalyticsUtils.logSimpleEvent(StatKeys.chChtbSearchScopeEvent);
        
        activity.scopeChanged = true;
    }
    
}
