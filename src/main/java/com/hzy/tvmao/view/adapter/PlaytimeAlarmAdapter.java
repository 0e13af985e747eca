/*
 * Shows alarms as a list grouped by day. setAlarms sorts them by start time and inserts a date
 * header before the first alarm and wherever the day of month changes. getView draws headers and
 * alarm rows from two layouts, keeps a holder per alarm row, and attaches the cancel, no-op and
 * detail listeners to each alarm row. Those listeners read entries back through getItem(position).
 */
package com.hzy.tvmao.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzy.tvmao.model.db.bean.Alarm;
import com.hzy.tvmao.utils.DateUtils2;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PlaytimeAlarmAdapter extends BaseAdapter {
	/**
	 * Package-visible so AlarmCancelListener can remove a row; each header is followed by the
	 * alarms of its day in time order.
	 */
	List<ListEntry> alarmItems = new ArrayList<ListEntry>();

	/**
	 * Sorts the caller's list in place, and every startTime must parse as a long. This method does
	 * not notify the view, so the caller must refresh it.
	 */
	public void setAlarms(List<Alarm> alarms) {
		alarmItems.clear();
		Collections.sort(alarms, new AlarmTimeComparator(this));
		for (Alarm a : alarms) {
			long date = Long.parseLong(a.startTime);
			if (alarmItems.size() > 0) {
				// The last item is always an alarm, because every header is added together with
				// the alarm after it.
				long last = Long.parseLong(alarmItems.get(alarmItems.size() - 1).alarm.startTime);
				Date lastDate = new Date(last);
				Date currDate = new Date(date);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(lastDate);
				int lastDay = calendar.get(Calendar.DAY_OF_MONTH);
				calendar.setTime(currDate);
				int currDay = calendar.get(Calendar.DAY_OF_MONTH);
				// E.g. alarms at 23:00 on the 5th and 08:00 on the 6th yield header, alarm,
				// header, alarm.
				if (lastDay != currDay) {
					Date newDate = new Date(date);
					alarmItems.add(new ListEntry(null, DateUtils2.formatDate(newDate)));
				}
				alarmItems.add(new ListEntry(a, null));
			} else {
				// The first alarm always opens with a header for its day.
				Date newDate = new Date(date);
				alarmItems.add(new ListEntry(null, DateUtils2.formatDate(newDate)));
				alarmItems.add(new ListEntry(a, null));
			}
		}
	}

	@Override
	public int getCount() {
		return alarmItems.size();
	}

	@Override
	public Object getItem(int position) {
		return alarmItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two types, 0 for headers and 1 for alarms, so ListView only hands back a recycled view
		// of the same type and the tag casts below hold.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		if (((ListEntry) getItem(position)).title != null) {
			return 0;
		}
		return 1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		final int type = getItemViewType(position);
		ListEntry entry = (ListEntry) getItem(position);
		// Views are built only when none is recycled. A header view's tag is its TextView, and an
		// alarm view's tag is an AlarmViewHolder.
		if (convertView == null) {
			switch (type) {
			case 0:
				convertView = inflater.inflate(R.layout.adapter_playtime_item_newtitle, parent, false);
				convertView.setTag((TextView) convertView
						.findViewById(R.id.cn_playtime_item_title_text));
				break;
			case 1:
				convertView = inflater.inflate(R.layout.adapter_playtime_ls_newitem, parent, false);
				AlarmViewHolder holder = new AlarmViewHolder();
				holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_desc_region);
				holder.programName = (TextView) convertView
						.findViewById(R.id.cn_playtime_item_program_name);
				holder.channelName = (TextView) convertView
						.findViewById(R.id.cn_playtime_item_channel_name);
				holder.timeText = (TextView) convertView.findViewById(R.id.cn_playtime_item_time);
				holder.alarmIcon = (ImageView) convertView.findViewById(R.id.cn_playtime_item_alarm);
				convertView.setTag(holder);
				break;
			}
		}
		switch (type) {
		case 0:
			((TextView) convertView.getTag()).setText(entry.title);
			break;
		case 1:
			AlarmViewHolder holder = (AlarmViewHolder) convertView.getTag();
			holder.programName.setText(entry.alarm.name);
			holder.channelName.setText(entry.alarm.channelName);
			holder.timeText.setText(DateUtils2.formatTime(Long.valueOf(entry.alarm.startTime)));
			// A checked entry shows the normal bell and ignores taps; otherwise the pressed bell
			// cancels this alarm.
			if (entry.checked) {
				holder.alarmIcon.setImageResource(R.drawable.tvwall_remind_normal);
				holder.alarmIcon.setOnClickListener(new NoOpClickListener(this));
			} else {
				holder.alarmIcon.setImageResource(R.drawable.tvwall_remind_pressed);
				holder.alarmIcon.setOnClickListener(new AlarmCancelListener(this, position));
			}
			// Listeners are created again on every bind, because a recycled view still carries
			// handlers for its old position.
			convertView.setOnClickListener(new AlarmItemClickListener(this, position));
			break;
		}

		return convertView;
	}
}
