package com.hzy.tvmao.utils.ui;

/**
 * Adds the hundred digit to the number the layer shows.
 */
class ShowHundredRunnable implements Runnable {
    final ChannelNumberLayer layer;
    final int digit;

    ShowHundredRunnable(ChannelNumberLayer layer, int digit) {
        this.layer = layer;
        this.digit = digit;
    }

    @Override
    public void run() {
        layer.numberView.append(String.valueOf(digit));
    }
}
