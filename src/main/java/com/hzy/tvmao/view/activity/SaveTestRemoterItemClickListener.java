/*
 * Handles a place being picked in the save-remote grid: it fills the name field and marks the
 * picked cell as selected.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.view.adapter.PlaceItem;
import com.seldeno.app.gionee.R;

class SaveTestRemoterItemClickListener implements AdapterView.OnItemClickListener {
    final SaveTestRemoterActivity activity;

    SaveTestRemoterItemClickListener(SaveTestRemoterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 puts back the device's existing name. Any other position formats a default
        // name from that place's name, the brand name and the type name, so the item at position 0
        // is never read.
        if (0 != position) {
            final PlaceItem item = (PlaceItem) parent.getAdapter().getItem(position);
            activity.nameEdit.setText(activity.getString(R.string.content_text_save_remoter_default_name,
                    item.name, activity.brandName, Device.getTypeName(activity.brandType)));
        } else {
            activity.nameEdit.setText(activity.deviceName);
        }
        // Setting the selection and then notifying the adapter redraws the grid so the highlight
        // moves to the new cell.
        activity.gridAdapter.setSelectedPosition(position);
        activity.gridAdapter.notifyDataSetChanged();
    }
}
