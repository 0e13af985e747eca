/*
 * Handles taps in a device-choice dialog of the set-top-box fragment. A row whose position equals
 * the header count opens ChooseBrandActivity to pick a brand to bind. Any other row binds the
 * chosen device's remote to the fragment's key sender, reloads the fragment and closes the dialog.
 */
package com.hzy.tvmao.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.model.db.bean.DeviceTypeBean;
import com.hzy.tvmao.view.activity.ChooseBrandActivity;
import com.seldeno.app.gionee.R;

import java.util.List;

class BrandChoiceClickListener implements AdapterView.OnItemClickListener {
	final StbRemoteFragment fragment;
	final List headerItems;
	final List items;
	final Dialog dialog;

	BrandChoiceClickListener(StbRemoteFragment fragment, List headerItems, List items, Dialog dialog) {
		this.fragment = fragment;
		this.headerItems = headerItems;
		this.items = items;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position indexes items directly and is not offset by the header count. With three header
		// items, position 3 opens the brand chooser and position 1 binds items.get(1).
		if (position != headerItems.size()) {
			Device dev = (Device) items.get(position);
			IrController.getInstance().bindRemoteLink(fragment.keySender, dev.findRemote());

			fragment.loadData();
			dialog.dismiss();
		} else {
			// The dialog is dismissed before the new activity starts, so it does not stay open
			// behind the brand chooser.
			dialog.dismiss();

			DeviceTypeBean bindDevice = new DeviceTypeBean();
			bindDevice.name = TmApp.getInstance().getResources().getString(R.string.content_text_tv);
			bindDevice.type = 2;

			Intent intent = new Intent(fragment.getActivity(), ChooseBrandActivity.class);
			intent.putExtra("brand", bindDevice);
			intent.putExtra("remote_bind_tv", true);
			fragment.startActivity(intent);
		}
	}
}
