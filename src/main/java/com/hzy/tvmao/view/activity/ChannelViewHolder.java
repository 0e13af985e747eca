/*
 * Holds one channel row's child views in the row's tag, so rebinding a recycled row skips
 * findViewById.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** 
 * 频道列表项的视图持有者
 */
public class ChannelViewHolder {
    protected ChannelViewHolder() {
    }

    public ImageView logo, hdIcon;
    public TextView nameView, numberView, epgNameView;
    public View monitorButton;
}
