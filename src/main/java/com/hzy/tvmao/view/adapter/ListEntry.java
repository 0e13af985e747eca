/*
 * An alarm-list row: a day header when title is set, otherwise an alarm.
 */
package com.hzy.tvmao.view.adapter;

import com.hzy.tvmao.model.db.bean.Alarm;

public class ListEntry {
	public ListEntry(Alarm a, String t) {
		alarm = a;
		title = t;
	}

	String title;
	public final Alarm alarm;
	boolean checked;
}
