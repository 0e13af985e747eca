/*
 * Caches an alarm row's child views so getView looks them up once per inflated row.
 */
package com.hzy.tvmao.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlarmViewHolder {
	LinearLayout layout;
	TextView programName;
	TextView channelName;
	TextView timeText;
	ImageView alarmIcon;
}
