/*
 * Opens the operation dialog for the device that was long-pressed in the remote list.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.hzy.tvmao.ir.device.Device;

class RemoteItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final RemoteListFragment fragment;

    RemoteItemLongClickListener(RemoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        Device data = fragment.remotes.get(position);
        fragment.showOperationDialog(data);
        // Returning true consumes the long press, so the item click listener does not also fire
        // and open the remote.
        return true;
    }
}
