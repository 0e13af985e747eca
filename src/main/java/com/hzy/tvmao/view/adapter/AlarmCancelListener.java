/*
 * Handles a tap on an alarm row's bell icon in PlaytimeAlarmAdapter. It deletes the stored
 * reminder, removes that row from the adapter's list, broadcasts an ALARM_CHANGED event tagged
 * "playtime", and redraws the list.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;

import com.hzy.tvmao.control.CalendarReminderManager;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.model.db.bean.Alarm;

class AlarmCancelListener implements View.OnClickListener {
	final PlaytimeAlarmAdapter adapter;
	final int position;

	AlarmCancelListener(PlaytimeAlarmAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The position was captured when getView bound the row, so it must still point at the same
		// alarm entry when the click arrives.
		Alarm a = ((ListEntry) adapter.getItem(position)).alarm;
		new CalendarReminderManager().deleteReminder(a);
		adapter.alarmItems.remove(position);
		NotificationCenter.getInstance().dispatch(new NotificationEvent(NotificationType.ALARM_CHANGED, "playtime"));
		adapter.notifyDataSetChanged();
	}

}
