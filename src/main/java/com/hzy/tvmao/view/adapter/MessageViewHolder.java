/*
 * Caches a message row's five views, kept as the row's tag.
 */
package com.hzy.tvmao.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {
    ImageView icon;
    TextView name;
    TextView content;
    TextView time;
    TextView myMessage;
}
