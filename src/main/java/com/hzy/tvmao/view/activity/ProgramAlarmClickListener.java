/*
 * Toggles a reminder for one program on its detail screen. If the alarm helper finds no saved
 * alarm for the program, one is added; otherwise the saved one is deleted. The reminder icon is
 * updated to match, and a detailHeadChanged event is dispatched in both cases.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.model.db.bean.Alarm;
import com.hzy.tvmao.model.legacy.api.result.Program;
import com.seldeno.app.gionee.R;

class ProgramAlarmClickListener implements View.OnClickListener {
    final ProgramDetailActivity activity;
    final Program alarmItem;

    ProgramAlarmClickListener(ProgramDetailActivity activity, Program alarmItem) {
        this.activity = activity;
        this.alarmItem = alarmItem;
    }

    @Override
    public void onClick(View v) {
        Alarm savedAlarm = activity.alarmHelper.findAlarm(alarmItem);
        if (savedAlarm == null) {
            // The icon switches to pressed only when addReminder reports success. A failed add
            // leaves the icon unchanged, but the event below is still sent.
            if (activity.alarmHelper.addReminder(alarmItem)) {
                activity.alarmIcon.setImageResource(R.drawable.tvwall_remind_pressed);
            }
        } else {
            // Deletion does not check for success, and the icon is reset to normal regardless.
            activity.alarmHelper.deleteReminder(savedAlarm);
            activity.alarmIcon.setImageResource(R.drawable.tvwall_remind_normal);
        }
        NotificationEvent event = new NotificationEvent(NotificationType.detailHeadChanged,
                "detailhead");
        NotificationCenter.getInstance().dispatch(event);
    }
}
