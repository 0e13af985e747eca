/*
 * Caches a program row's views plus a pair of its send-IR flag and item.
 */
package com.hzy.tvmao.view.adapter;

import android.util.Pair;
import android.widget.ImageView;
import android.widget.TextView;

class PlayTimeViewHolder {
    TextView channelName;
    TextView time;
    TextView programName;
    ImageView alarmIcon;
    ImageView hdIcon;
    Pair<Boolean, PlayTimeItem> remindState;
}
