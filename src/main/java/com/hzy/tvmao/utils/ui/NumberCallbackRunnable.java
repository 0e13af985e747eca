package com.hzy.tvmao.utils.ui;

import android.view.View;

/**
 * Ends the number display: clears and hides the layer, then calls back.
 */
class NumberCallbackRunnable implements Runnable {
    final ChannelNumberLayer layer;
    final ChannelNumberCallback callback;

    NumberCallbackRunnable(ChannelNumberLayer layer, ChannelNumberCallback callback) {
        this.layer = layer;
        this.callback = callback;
    }

    @Override
    public void run() {
        layer.numberView.setText("");
        layer.container.setVisibility(View.INVISIBLE);
        if (callback != null) {
            callback.onNumberShown();
        }
    }
}
