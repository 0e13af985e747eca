/*
 * Toggles a reminder for a later-day program when its row is clicked, keeping the state in the
 * alarm icon's tag: null means none, 0 means set. Each change dispatches a PLAY_TIME notification.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.seldeno.app.gionee.R;

class ProgramRemindClickListener implements View.OnClickListener {
    final PlayTimeAdapter adapter;
    final PlayTimeItem programItem;

    ProgramRemindClickListener(PlayTimeAdapter adapter, PlayTimeItem programItem) {
        this.adapter = adapter;
        this.programItem = programItem;
    }

    @Override
    public void onClick(View v) {

        // Logged on every click, for both adding and removing.
        AnalyticsUtils.logSimpleEvent(StatKeys.playTimeOrderEvent);
        // v is the whole row, since the adapter attaches this listener to the row view, so the
        // icon is looked up inside it.
        ImageView alarmIcon = (ImageView) v
                .findViewById(R.id.cn_playtime_item_alarm);
        if (alarmIcon.getTag() == null) {
            boolean result = adapter.remindManager
                    .addReminder(programItem.program);
            // If addReminder fails, the icon, tag and notification are all left unchanged.
            if (result) {
                alarmIcon.setImageResource(R.drawable.tvwall_remind_pressed);
                alarmIcon.setTag(0);
                NotificationEvent event=new NotificationEvent(NotificationType.PLAY_TIME,"playtime");
                NotificationCenter.getInstance().dispatch(event);
            }
        } else {
            alarmIcon.setImageResource(R.drawable.tvwall_remind_normal);
            // The reminder to delete is found again by program rather than stored.
            adapter.remindManager.deleteReminder(adapter.remindManager
                    .findAlarm(programItem.program));
            alarmIcon.setTag(null);
            NotificationEvent event=new NotificationEvent(NotificationType.PLAY_TIME,"playtime");
            NotificationCenter.getInstance().dispatch(event);

        }

    }
}
