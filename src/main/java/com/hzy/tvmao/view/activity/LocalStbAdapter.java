/*
 * List adapter for the set-top box picker. It shows each Device's id in a CheckedTextView row. It
 * marks a row checked in the activity's list view when that row's device type equals the
 * activity's savedStbIndex.
 */
package com.hzy.tvmao.view.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.ui.ViewUtils;

import java.util.List;

class LocalStbAdapter extends ArrayAdapter<Device> {
    final LocalStbActivity activity;
    private int layoutResId;
    private List<Device> items;

    public LocalStbAdapter(LocalStbActivity activity, Context context, int layoutResId,
            List objects) {
        super(context, layoutResId, objects);
        this.activity = activity;
        this.items = objects;
        this.layoutResId = layoutResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled row views are reused. Only a null convertView causes a new row to be inflated
        // from layoutResId.
        if (convertView == null) {
            convertView = ViewUtils.inflateLayoutInGroup(layoutResId, parent);
        }
        CheckedTextView view = (CheckedTextView) ViewUtils.findCachedView(convertView,
                android.R.id.text1);
        Device device = items.get(position);
        view.setText(device.getDeviceId());
        // Checking happens while a row is bound, so the saved row is only marked once it is drawn.
        // Rows whose type does not match are never unchecked here.
        if (activity.savedStbIndex == device.getType()) {
            activity.listView.setItemChecked(position, true);
        }
        return convertView;
    }
}
