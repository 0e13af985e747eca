/*
 * Handles the confirm button of the delete dialog. It removes the channel from the editor's list,
 * renumbers when the box is ticked, redraws the list, marks the lineup as edited, closes the
 * dialog and reports the operation.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.PrefStore;

import java.util.HashMap;
import java.util.Map;

class ChannelDeleteConfirmListener implements OnClickListener {

	final ChannelListEditorActivityV2 activity;
	final ChannelBean channel;
	final CheckBox checkBox;
	final Dialog dialog;
	
	ChannelDeleteConfirmListener(ChannelListEditorActivityV2 _activity, ChannelBean _channel, CheckBox _checkBox, Dialog _dialog) {
		activity = _activity;
		channel = _channel;
		checkBox = _checkBox;
		dialog = _dialog;
	}
	
	@Override
	public void onClick(View v) {
		AnalyticsUtils.logSimpleEvent(StatKeys.chDelOkEvent);
		activity.channels.remove(channel);
		// When the checkbox is ticked, decreaseNumbersAbove runs on the list after the removal, so
		// the deleted channel is no longer in it.
		if(checkBox.isChecked()) {
			activity.decreaseNumbersAbove(activity.channels, channel);
		}
		activity.adapter.notifyDataSetChanged();

		// The edited flag is stored in preferences under a key suffixed with the device id, and is
		// also set on the activity's edited field.
		PrefStore.getInstance().putBoolean(PrefKeys.lineupEditedKey + LineupManager.getInstance().getDeviceId(), true);
		activity.edited = true;
		dialog.dismiss();
		Map<String, String> report = new HashMap<String, String>();
		// The op value sent with the event is fixed at 3 for this listener.
		report.put("op", "3");
		AnalyticsUtils.logEventWithParams(StatKeys.tvEthEvent, report);
	}

}
