/*
 * Handles the reply to a lineup list request: it always hides the loading view and, when the data
 * is a LineupList, shows its entries.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.seldeno.app.data.LineupList;
import com.seldeno.app.data.LineupList.Lineup;

import java.util.List;

class LineupListCallback implements ControlCallback {

    final LineupSettingActivity activity;
    
    LineupListCallback(LineupSettingActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onResponse(ControlResponseBean bean) {
        activity.hideLoading();
        
        // instanceof is also false for null data, so a reply without data only hides the loading
        // view.
        if (bean.getData() instanceof LineupList) {
            List<Lineup> lineupList = ((LineupList) bean.getData()).lineupList;
            
            // 显示Lineup列表
            activity.showLineups(lineupList);
        }
    }

}
