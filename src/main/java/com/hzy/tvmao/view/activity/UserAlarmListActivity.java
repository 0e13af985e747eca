/*
 * Lists the user's alarms from CalendarReminderManager, grouped so that each group holds one alarm
 * plus every later alarm that isSameGroup matches with it, and shows them through
 * UserAlarmListAdapter. The groups are rebuilt on every resume and whenever an ALARM_CHANGED
 * notification comes from "playtime" or "detailhead". In onStop, an ALARM_CHANGED event tagged
 * "myalarm" is dispatched when alarmsChanged is set.
 */
package com.hzy.tvmao.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.CalendarReminderManager;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.model.db.bean.Alarm;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class UserAlarmListActivity extends BaseActivity {

	// view
	private ListView alarmListView;

	// adapter
	private UserAlarmListAdapter alarmAdapter;

	/**
	 * Time in milliseconds of the latest regroup started by registerAndRefresh.
	 */
	long lastUpdateTime;

	/**
	 * Refilled in place by groupAlarms, so the same list object is kept across refreshes.
	 */
	ArrayList<ArrayList<Alarm>> groupedAlarms = new ArrayList<ArrayList<Alarm>>();

	// control
	private CalendarReminderManager alarmController = new CalendarReminderManager();

	private boolean alarmsChanged = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_user_alarm);
	}

	@Override
	public void initViews() {
		alarmListView = (ListView) findViewById(R.id.alarm_list);
		alarmListView.setEmptyView(findViewById(R.id.alarm_emptyview));
		
		alarmAdapter = new UserAlarmListAdapter(this);
		alarmListView.setAdapter(alarmAdapter);
		NotificationCenter.getInstance().register(this,
				NotificationType.ALARM_CHANGED);

		setTitleText(TmApp.getInstance().getResources().getString(R.string.content_text_warning_mine));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Regrouping runs on every resume, so returning to the screen reloads the alarms.
		registerAndRefresh();
		alarmAdapter.notifyDataSetChanged();
	}

	private void registerAndRefresh() {
		lastUpdateTime = new Date().getTime();

		groupAlarms();
	}

	// Splits the alarms into groups of alarms that belong together
	private void groupAlarms() {
		// Cleared first, so a null or empty reload leaves no stale groups.
		groupedAlarms.clear();
		List<Alarm> alarms = alarmController.refreshAlarms();
		if(alarms == null || alarms.size() == 0) {	
			return;
		}	
		List<Alarm> toAddAlarms;
		// Each pass takes the first remaining alarm as the group key and moves every later alarm
		// that matches it out of the list returned by refreshAlarms; each pass removes at least
		// one alarm, so the loop ends. With [A, B, C, D] where B and D match A, this gives [A, B,
		// D] and then [C].
		while (alarms.size() > 0) {
			toAddAlarms = new ArrayList<Alarm>();
			// The group is added before it is filled, and the later adds go into this same list
			// object.
			groupedAlarms.add((ArrayList<Alarm>) toAddAlarms);
			Iterator<Alarm> it = alarms.iterator();
			Alarm alarm = it.next();
			toAddAlarms.add(alarm);
			it.remove();
			for (; it.hasNext();) {
				Alarm al = it.next();
				if (al.isSameGroup(alarm)) {
					toAddAlarms.add(al);
					it.remove();
				}
			}
		}		
	}

	@Override
	public void loadUserData() {
		;
	}

	@Override
	public void bindListeners() {
		;
	}
	
	@Override
	protected void onStop() {
		if (alarmsChanged) {
			NotificationEvent event = new NotificationEvent(
					NotificationType.ALARM_CHANGED, "myalarm");
			NotificationCenter.getInstance().dispatch(event);
		}
		super.onStop();
	}

	@Override
	public void onNotification(NotificationEvent event) {
		// Only notifications from "playtime" or "detailhead" trigger a regroup, so this activity's
		// own "myalarm" event from onStop is ignored.
		if (event != null && event.type == NotificationType.ALARM_CHANGED) {
			String from = (String) event.data;

			if ((TextUtils.equals(from, "playtime") || TextUtils.equals(from,
					"detailhead"))) {
				groupAlarms();
				alarmAdapter.notifyDataSetInvalidated();
			}
		}
	}
}
