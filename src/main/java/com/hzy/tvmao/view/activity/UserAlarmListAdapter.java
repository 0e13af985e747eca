/*
 * List adapter for the user's reminders, where each row is one group in the activity's
 * groupedAlarms and each group is a list of Alarm objects. A row shows the first alarm's name,
 * channel, clock icon and thumbnail. It also shows the group size as its time text and shows an
 * arrow only when the group holds more than one alarm. Row taps go to AlarmItemClickListener with
 * the row position, which reads the same group again.
 */
package com.hzy.tvmao.view.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.model.db.bean.Alarm;
import com.hzy.tvmao.utils.ImageDisplayer;
import com.hzy.tvmao.utils.ui.ViewUtils;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;

public class UserAlarmListAdapter extends  BaseAdapter {
	
	final UserAlarmListActivity activity;
	/**
	 * Loaded once and shared by every row whose channelKind is 1, so bounds are set on the same
	 * instance each time.
	 */
	private final Drawable mDefaultDrawable;
	
	public UserAlarmListAdapter(UserAlarmListActivity activity){
		this.activity = activity;
		mDefaultDrawable = activity.getResources().getDrawable(R.drawable.tvwall_hd);
	}

	@Override
	public int getCount() {
		return activity.groupedAlarms.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.groupedAlarms.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are recycled, so every field below is set on both branches of each condition to
			// overwrite values left by an earlier row.
			convertView = ViewUtils.inflateLayoutInGroup(R.layout.adapter_user_alarm_item,parent);
		}
		
		ViewUtils.findCachedView(convertView, R.id.alarm_info);
		View itemView = ViewUtils.findCachedView(convertView, R.id.alarm_item_ll);
		
		TextView alarmTitle = (TextView) ViewUtils.findCachedView(convertView, R.id.alarm_item_name);
		TextView alarmName = (TextView) ViewUtils.findCachedView(convertView, R.id.alarm_item_cname);
		TextView alarmTime = (TextView) ViewUtils.findCachedView(convertView, R.id.alarm_item_time);
		ImageView alarmIcon = (ImageView) ViewUtils.findCachedView(convertView, R.id.alarm_item_image);
		ImageView alarmClockIcon = (ImageView) ViewUtils.findCachedView(convertView, R.id.alarm_item_alarm_icon);
		View alarmArrow = ViewUtils.findCachedView(convertView, R.id.iv_list_arrow);
		
		// INVISIBLE rather than GONE keeps the arrow's space in the layout.
		alarmArrow.setVisibility(((ArrayList) activity.groupedAlarms.get(position)).size() == 1 ? View.INVISIBLE : View.VISIBLE);
		
		// Each group must hold at least one alarm, because get(0) throws on an empty one; the
		// first alarm stands for the whole group.
		Alarm alarm = (Alarm) ((ArrayList) activity.groupedAlarms.get(position)).get(0);
		alarmTitle.setText(alarm.name);
		alarmName.setText(alarm.channelName);
		if (alarm.channelKind == 1) {
			// Bounds must be set here because setCompoundDrawables draws with the drawable's
			// current bounds.
			mDefaultDrawable.setBounds(0, 0, mDefaultDrawable.getMinimumWidth(), mDefaultDrawable.getMinimumHeight());
			alarmName.setCompoundDrawables(null, null, mDefaultDrawable, null);
		} else {
			alarmName.setCompoundDrawables(null, null, null, null);
		}
		
		// startTime is a numeric string; a start before lastUpdateTime, for example 1000 against
		// 2000, shows the outdated clock. A non-numeric value throws NumberFormatException.
		if (Long.parseLong(alarm.startTime) < activity.lastUpdateTime) {
			alarmClockIcon.setImageResource(R.drawable.pc_remind_clock_outdate);
		} else {
			alarmClockIcon.setImageResource(R.drawable.pc_remid_clock_normal);
		}
		
		// New listeners are set on every bind so that a recycled view does not keep an old
		// position.
		convertView.setOnClickListener(new AlarmItemClickListener(this, position));
		itemView.setOnClickListener(new AlarmArrowClickListener(this));
		
		// The time text shows the number of alarms in the group through the already_reserve_num
		// format string.
		alarmTime.setText(activity.getString(R.string.already_reserve_num, ((ArrayList) activity.groupedAlarms.get(position)).size()));
		
		// tvwall_other_default is passed as the fallback image for the thumb.
		ImageDisplayer.getInstance().displayImage(alarmIcon, alarm.thumb,  R.drawable.tvwall_other_default);
		
		return convertView;
	}

}
