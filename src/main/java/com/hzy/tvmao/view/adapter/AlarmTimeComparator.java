/*
 * Orders alarms by start time, which is stored as a string of epoch milliseconds and read with
 * Long.parseLong. A non-numeric value throws NumberFormatException.
 */
package com.hzy.tvmao.view.adapter;

import com.hzy.tvmao.model.db.bean.Alarm;

import java.util.Comparator;

class AlarmTimeComparator implements Comparator {
	final PlaytimeAlarmAdapter adapter;

	AlarmTimeComparator(PlaytimeAlarmAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareAlarms((Alarm) arg0, (Alarm) arg1);
	}

	public int compareAlarms(Alarm alarma, Alarm alarmb) {
		long timea = Long.parseLong(alarma.startTime);
		long timeb = Long.parseLong(alarmb.startTime);

		// Returns only -1, 0 or 1, e.g. 1000 vs 2000 gives -1, and never subtracts the longs.
		return timea == timeb ? 0 : (timea > timeb ? 1 : -1);
	}
}
