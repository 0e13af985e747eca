/*
 * Toggles a reminder for one guide row when its alarm icon is tapped. It logs an analytics event
 * and asks the adapter for an alarm matching the program at the bound position and the adapter's
 * channel dates. If none exists it adds one and shows the pressed icon; otherwise it shows the
 * normal icon and deletes the existing alarm.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.model.db.bean.Alarm;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.seldeno.app.gionee.R;

/**
 * 预约按钮对应的Item Click Listener
 */
class AlarmClickListener implements View.OnClickListener {
    final EpgAdapter adapter;
    final int position;
    AlarmClickListener(EpgAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // 统计 预约
        AnalyticsUtils.logSimpleEvent(StatKeys.detailChannelOrderEvent);

        // The lookup key is built from the same program and dates that addAlarm uses, so an alarm
        // added by one tap is found by the next.
        Alarm existingAlarm = this.adapter.findAlarm(this.adapter.epgData.epgList.get(
                position), this.adapter.channelDate, this.adapter.channelEndDate);
        if (existingAlarm == null) {
            // 增加一条
            this.adapter.addAlarm(this.adapter.epgData.epgList.get(
                    position), this.adapter.channelDate, this.adapter.channelEndDate);
            // 变成按下状态
            ImageView icon = (ImageView) v;
            icon.setImageResource(R.drawable.tvwall_remind_pressed);
        } else {
            // 恢复图标
            ImageView icon = (ImageView) v;
            icon.setImageResource(R.drawable.tvwall_remind_normal);
            // 删除一条
            this.adapter.removeAlarm(existingAlarm);
        }
    }
}
