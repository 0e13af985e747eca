/*
 * Caches the child views of one saved-channel row; it is stored as the row's tag so recycled rows
 * skip findViewById.
 */
package com.hzy.tvmao.view.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 当前频道
 */
class ChannelViewHolder {
    RelativeLayout layout;

    /**
     * 频道号
     */
    TextView numberView;

    /**
     * 频道名称
     */
    TextView nameView;

    TextView subtitleView;

    /**
     * 付费、高清图标
     */
    ImageView feeIcon;
}
