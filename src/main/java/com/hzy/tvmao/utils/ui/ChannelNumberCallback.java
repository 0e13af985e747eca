package com.hzy.tvmao.utils.ui;

/**
 * Called once ChannelNumberLayer has shown every digit of the number.
 */
public interface ChannelNumberCallback {
    void onNumberShown();
}
