/*
 * Holds three text views for a row of name, channel and time.
 */
package com.hzy.tvmao.view.adapter;

import android.widget.TextView;

final class ThreeTextViewHolder {
	TextView nameView;
	TextView channelView;
	TextView timeView;
}
