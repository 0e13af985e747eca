package com.hzy.tvmao.utils.ui;

/**
 * Adds the ten digit to the number the layer shows.
 */
class ShowTenRunnable implements Runnable {
    final ChannelNumberLayer layer;
    final int digit;

    ShowTenRunnable(ChannelNumberLayer layer, int digit) {
        this.layer = layer;
        this.digit = digit;
    }

    @Override
    public void run() {
        layer.numberView.append(String.valueOf(digit));
    }
}
