/*
 * Lists devices as rows with a label from getDeviceId and an icon chosen by getRoomId. A row is
 * inflated only when no recycled view is given, and its views are looked up through
 * ViewUtils.findCachedView.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.ui.ViewUtils;
import com.seldeno.app.gionee.R;

import java.util.List;

public class RemoteListAdapter extends BaseAdapter {
	/**
	 * Null until setItems is called, counting as zero rows.
	 */
	private List<Device> items;

	public void setItems(List<Device> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the Device.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = ViewUtils.inflateLayoutInGroup(
					R.layout.adapter_remote_list, parent);
		}
		Device remote = items.get(position);
		ImageView icon = (ImageView) ViewUtils.findCachedView(convertView,
				R.id.adapter_remote_icon);
		((TextView) ViewUtils.findCachedView(convertView,
				R.id.adapter_remote_name)).setText(remote.getDeviceId());
		// Codes 51 and 52 share the same icon; codes not listed here get no icon.
		switch (remote.getRoomId()) {
		case 1:
			icon.setImageResource(R.drawable.remote_list_stb);
			break;
		case 2:
			icon.setImageResource(R.drawable.remote_list_tv);
			break;
		case 3:
			icon.setImageResource(R.drawable.remote_list_box);
			break;
		case 6:
			icon.setImageResource(R.drawable.remote_list_project);
			break;
		case 8:
			icon.setImageResource(R.drawable.remote_list_fan);
			break;
		case 51:
			icon.setImageResource(R.drawable.remote_list_ac);
			break;
		case 52:
			icon.setImageResource(R.drawable.remote_list_ac);
			break;
		default:
			// Clearing the drawable stops a recycled row from keeping the previous device's icon.
			icon.setImageDrawable(null);
			break;
		}

		return convertView;
	}
}
