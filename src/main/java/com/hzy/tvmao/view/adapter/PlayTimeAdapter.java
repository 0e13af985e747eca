/*
 * Turns a list of programs into list rows, optionally inserting a day header before each run of
 * programs that share one detail value. Each program row is drawn in one of three states, chosen
 * by comparing its date with now. A later day gets a reminder listener, a start time still ahead
 * gets a reminder toggle listener, and anything else gets a send-IR listener unless the IR mode is
 * simple. The alarm icon's tag holds the reminder state that the listeners read and update.
 */
package com.hzy.tvmao.view.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.CalendarReminderManager;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.utils.DateUtils2;
import com.hzy.tvmao.model.legacy.api.result.Program;
import com.seldeno.app.gionee.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PlayTimeAdapter extends BaseAdapter {

	private List<PlayTimeItem> items = Collections.emptyList();
	/**
	 * Only whether this is null is used: non-null turns on day headers and shows just the time in
	 * later-day rows.
	 */
	private String[] sectionTitles;
	/**
	 * Reset on every program row to that row's day parsed from detail, or null if parsing fails.
	 */
	private Date lastDate = null;
	public PlayTimeAdapter(String[] sectionTitles, Context con) {
		context = con;
		this.sectionTitles = sectionTitles;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	public PlayTimeItem getItemAt(int position) {
		if (position < this.items.size()) {
			return this.items.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	Context context;
	/**
	 * Package-visible so the click listeners can add, find and delete reminders through the
	 * adapter.
	 */
	CalendarReminderManager remindManager = new CalendarReminderManager();

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlayTimeItem item = getItemAt(position);
		View view = convertView;
		if (item.program != null) {
			PlayTimeViewHolder pHolder = new PlayTimeViewHolder();
			// Only a view carrying a tag is reused; header rows set no tag, so a recycled header
			// view is replaced by a fresh program layout.
			if (convertView != null && convertView.getTag() != null) {
				pHolder = (PlayTimeViewHolder) convertView.getTag();
			} else {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.adapter_playtime_ls_newitem, null);
				pHolder.channelName = (TextView) convertView
						.findViewById(R.id.cn_playtime_item_channel_name);
				pHolder.time = (TextView) convertView
						.findViewById(R.id.cn_playtime_item_time);
				pHolder.programName = (TextView) convertView
						.findViewById(R.id.cn_playtime_item_program_name);
				pHolder.alarmIcon = (ImageView) convertView
						.findViewById(R.id.cn_playtime_item_alarm);
				pHolder.hdIcon = (ImageView) convertView
						.findViewById(R.id.cn_playtime_item_program_hd);
				convertView.setTag(pHolder);
			}
			// Reset to visible because a recycled row may have hidden it in simple IR mode.
			pHolder.alarmIcon.setVisibility(View.VISIBLE);
			pHolder.channelName.setText(item.program.cover);

			pHolder.programName.setText(item.program.name);
			// channelLevel 1 shows the pay icon and takes precedence over channelKind 1, which
			// shows the tvwall_hd icon.
			if (item.program.channelLevel == 1) {
				pHolder.hdIcon.setImageResource(R.drawable.tvwall_pay);
				pHolder.hdIcon.setVisibility(View.VISIBLE);
			} else {
				if (item.program.channelKind == 1) {
					pHolder.hdIcon.setImageResource(R.drawable.tvwall_hd);
					pHolder.hdIcon.setVisibility(View.VISIBLE);
				} else {
					pHolder.hdIcon.setVisibility(View.GONE);
				}
			}

			Date now = new Date();
			Date date = DateUtils2.parseDateTime(item.program.detail + " "
					+ item.program.title);
			
			SimpleDateFormat simpleDateFormat =  new SimpleDateFormat("yy-MM-dd");
			try {
				
				// The day alone parses to the start of that day, so it is after now only for a
				// later day, never for today.
				lastDate = simpleDateFormat.parse(item.program.detail);
			} catch (ParseException e) {
				e.printStackTrace();
				lastDate = null;
			}

			boolean canSendIr = false;

			if (lastDate != null && lastDate.after(now)) {
				// 之后日期的节目
				if (sectionTitles != null) {
					pHolder.time.setText(item.program.title);
				} else {
					// Without headers the first five characters of detail are dropped; with the
					// yyyy-MM-dd form that groupPrograms parses, this leaves MM-dd.
					pHolder.time.setText(item.program.detail.substring(5) + " "
							+ item.program.title);
				}

				// 显示预约的图标
				if (remindManager.findAlarm(item.program) == null) {
					pHolder.alarmIcon
							.setImageResource(R.drawable.tvwall_remind_normal);
					pHolder.alarmIcon.setTag(null);
				} else {
					pHolder.alarmIcon
							.setImageResource(R.drawable.tvwall_remind_pressed);
					// Tag 0 marks an existing reminder and null marks none; the click listeners
					// switch on this tag.
					pHolder.alarmIcon.setTag(0);
				}

				convertView.setOnClickListener(new ProgramRemindClickListener(
						this, item));
			} else if (date != null && date.after(now)) {
				// 播放时间转化为友好的显示时间
				CharSequence time = DateUtils2.formatDateTime(
						item.program.detail, item.program.title);
				// A friendly string of exactly 16 characters is cut to its last 6, from index 10
				// on; other lengths are shown whole.
				if (time.length() == 16) {
					time = time.subSequence(10, time.length());
				}
				pHolder.time.setText(time);

				// 显示预约的图标
				if (remindManager.findAlarm(item.program) == null) {
					pHolder.alarmIcon
							.setImageResource(R.drawable.tvwall_remind_normal);
					pHolder.alarmIcon.setTag(null);
				} else {
					pHolder.alarmIcon
							.setImageResource(R.drawable.tvwall_remind_pressed);
					pHolder.alarmIcon.setTag(0);
				}

				convertView
						.setOnClickListener(new ProgramRemindToggleListener(
								this, item));
			} else {
				// 播放时间在过去时间之内
				convertView.setOnClickListener(null);
				pHolder.time
						.setText(TmApp
								.getInstance()
								.getResources()
								.getString(R.string.text_playtimelistadapter));

				// Past rows first drop any listener left from recycling, then get the send-IR
				// listener below unless the mode is simple.
				canSendIr = true;
			}

			if (canSendIr) {
				// In simple mode the icon is hidden and no listener is attached, so the row does
				// nothing when clicked.
				if (IrController.getInstance().getMode() == IrController.MODE_SIMPLE) {
					pHolder.alarmIcon.setVisibility(View.INVISIBLE);
				} else {
					pHolder.alarmIcon.setVisibility(View.VISIBLE);
					pHolder.alarmIcon
							.setImageResource(R.drawable.tvwall_item_sendir_img);
					convertView.setOnClickListener(new PlayTimeSendIrListener(
							this, item));
				}
			}

			pHolder.remindState = Pair.<Boolean, PlayTimeItem> create(canSendIr,
					item);
			view = convertView;
		} else {
			// Header rows are inflated fresh each time and never reuse convertView.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_playtime_item_newtitle, null);
			TextView title = (TextView) convertView
					.findViewById(R.id.cn_playtime_item_title_text);
			title.setText(item.title);
			view = convertView;

		}
		return view;
	}

	public void setPrograms(List<Program> programs) {
		// A new list replaces the old one; a null program list leaves zero rows.
		this.items = new ArrayList<PlayTimeItem>();
		if (programs != null) {
			groupPrograms(programs, this.items);
		}
		notifyDataSetChanged();
	}

	private void groupPrograms(List<Program> programs,
			List<PlayTimeItem> targetList) {
		String previousDate = "";
		String title = "";
		SimpleDateFormat simpleDateFormat =  new SimpleDateFormat("yyyy-MM-dd");
		for (Program mProgram : programs) {

			// Headers are added on each change between consecutive detail values, so programs must
			// arrive grouped by day. Details A, A, B give header, program, program, header,
			// program; with no section titles no headers are added.
			if (sectionTitles != null && !previousDate.equals(mProgram.detail)) {
				previousDate = mProgram.detail;
				try {
					Date date = simpleDateFormat.parse(previousDate);
					title = DateUtils2.formatDay(date);
				} catch (ParseException e) {
					// An unparsable detail becomes the header text as it stands.
					title = previousDate;
				}
				targetList.add(new PlayTimeItem(title, null));
				targetList.add(new PlayTimeItem(title, mProgram));
			} else {
				targetList.add(new PlayTimeItem(title, mProgram));
			}

		}
	}
}
