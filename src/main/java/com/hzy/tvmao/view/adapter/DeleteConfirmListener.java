/*
 * Runs when the delete dialog is confirmed and removes the row at the long-pressed position
 * through the adapter.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
    final ChannelLongClickListener parent;

    DeleteConfirmListener(ChannelLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.adapter.removeChannel(parent.position);
    }
}
