/*
 * Holds the six views of one reply row so ReplyAdapter looks them up only once per inflated row.
 */
package com.hzy.tvmao.view.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ReplyViewHolder {
    ImageView thumb;

    TextView nameView;

    TextView contentView;

    TextView timeView;

    Button replyButton;

    TextView replyShow;

    ReplyViewHolder() {
    }
}
