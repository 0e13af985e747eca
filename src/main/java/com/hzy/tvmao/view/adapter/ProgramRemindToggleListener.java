/*
 * Toggles a reminder for a program whose start time is still ahead today when its row is clicked.
 * The alarm icon's tag holds the state, null for none and 0 for set, and each change dispatches a
 * PLAY_TIME notification.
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

class ProgramRemindToggleListener implements View.OnClickListener {
    final PlayTimeAdapter adapter;
    final PlayTimeItem programItem;

    ProgramRemindToggleListener(PlayTimeAdapter adapter, PlayTimeItem programItem) {
        this.adapter = adapter;
        this.programItem = programItem;
    }

    @Override
    public void onClick(View v) {
        // Counted as the same order event whether adding or removing.
        AnalyticsUtils.logSimpleEvent(StatKeys.playTimeOrderEvent);
        ImageView alarmIcon = (ImageView) v
                .findViewById(R.id.cn_playtime_item_alarm);
        if (alarmIcon.getTag() == null) {
            boolean result = adapter.remindManager
                    .addReminder(programItem.program);
            // Only a successful add changes the icon and tag, so a failed add leaves the row
            // showing no reminder.
            if (result) {
                alarmIcon.setImageResource(R.drawable.tvwall_remind_pressed);
                alarmIcon.setTag(0);
                NotificationEvent event=new NotificationEvent(NotificationType.PLAY_TIME,"playtime");
                NotificationCenter.getInstance().dispatch(event);

            }
        } else {
            // Removal checks no result: the icon and tag are reset and the notification dispatched
            // around the delete call.
            alarmIcon.setImageResource(R.drawable.tvwall_remind_normal);
            adapter.remindManager.deleteReminder(adapter.remindManager
                    .findAlarm(programItem.program));
            alarmIcon.setTag(null);
            NotificationEvent event=new NotificationEvent(NotificationType.PLAY_TIME,"playtime");
            NotificationCenter.getInstance().dispatch(event);

        }
    }
}
