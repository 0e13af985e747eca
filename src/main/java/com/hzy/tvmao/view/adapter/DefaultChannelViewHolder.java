/*
 * Caches one default-channel row's views; they are kept as the row's tag so recycled rows reuse
 * them.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 默认频道列表
 */
class DefaultChannelViewHolder {
    LinearLayout layout;
    View dividerView;
    TextView titleView;
    TextView contentView;
}
