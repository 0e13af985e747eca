package com.hzy.tvmao.utils.ui;

/**
 * Adds the one digit to the number the layer shows.
 */
class ShowOneRunnable implements Runnable {
    final ChannelNumberLayer layer;
    final int digit;

    ShowOneRunnable(ChannelNumberLayer layer, int digit) {
        this.layer = layer;
        this.digit = digit;
    }

    @Override
    public void run() {
        layer.numberView.append(String.valueOf(digit));
    }
}
