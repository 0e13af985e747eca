/*
 * Starts restoring the default lineup for the current remote. With a network connection and a
 * current device that has a remote, it shows a progress dialog and fetches lineup data by remote
 * id, and RestoreDefaultCallback finishes the work. Without a connection it shows a short toast.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.NetworkUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

class RestoreDefaultClickListener implements OnClickListener {

	final ChannelListEditorActivityV2 activity;
	
	RestoreDefaultClickListener(ChannelListEditorActivityV2 _activity) {
		activity = _activity;
	}
	
	@Override
	public void onClick(View v) {
		AnalyticsUtils.logSimpleEvent(StatKeys.resetChtbOkEvent);
		AppLog.debug("恢复默认频道表");
		if(NetworkUtils.isConnected()) {
			final Device device = IrController.getInstance().getCurrentRemote();
			// Both the device and its remote are checked; if either is null, the click does
			// nothing and shows no dialog or message.
			if(device != null && device.findRemote() != null) {
				// The dialog must be shown before the fetch, because the callback is what
				// dismisses it.
				activity.showProgressDialog(false);
				LineupManager.getInstance().fetchLineupData(device.findRemote().getRemoteId(), new RestoreDefaultCallback(this));
			}
		} else {
			DialogHelper.postToast(activity, TmApp.getInstance().getResources().getString(R.string.text_lineupedit_neterror), Toast.LENGTH_SHORT);
		}
	}

}
