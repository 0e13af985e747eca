package com.hzy.tvmao.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * ViewHolder
 */
class EpgViewHolder {
    /**
     * 布局
     */
    RelativeLayout layout;
    /**
     * 时间 TextView
     */
    TextView timeView;
    /**
     * 名称 TextView
     */
    TextView nameView;
    /**
     * 预约图标
     */
    ImageView alarmIcon;
    /**
     * 播放图标
     */
    View playIcon;
}
