/*
 * Applies a channel number typed in the edit dialog. A changed number is written into the channel
 * and passed to the activity's updateChannel, and then the list is redrawn. The lineup is marked
 * edited both in preferences and on the activity. The keyboard is hidden and the dialog is closed
 * whether or not anything changed.
 */
package com.hzy.tvmao.view.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppUtils;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.utils.StringUtils;

class ChannelNumberConfirmListener implements OnClickListener {

	final ChannelListEditorActivityV2 activity;
	final EditText text;
	final ChannelBean channel;
	final Button button;
	final Dialog dialog;
	
	ChannelNumberConfirmListener(ChannelListEditorActivityV2 _activity, EditText _text, 
			ChannelBean _channel, Button _button, Dialog _dialog) {
		activity = _activity;
		text = _text;
		channel = _channel;
		button = _button;
		dialog = _dialog;
	}
	
	@Override
	public void onClick(View v) {
		AnalyticsUtils.logSimpleEvent(StatKeys.chEditOkEvent);
		final String tmp = text.getText().toString().trim();
		final int oldNumber = channel.number;
		// Blank input, or input equal to the current number, changes nothing; for example, old
		// number 12 with input 12 is ignored, while 15 is applied. The text is trimmed before this
		// check.
		if(!TextUtils.isEmpty(tmp) && !tmp.equals(String.valueOf(oldNumber))) {
			channel.number = StringUtils.toInt(tmp);
			
			// The number is set on the channel before updateChannel runs, so that call sees the
			// new value.
			activity.updateChannel(activity.channels, channel);
			activity.adapter.notifyDataSetChanged();

			//标记编辑过频道表
			PrefStore.getInstance().putBoolean(PrefKeys.lineupEditedKey + LineupManager.getInstance().getDeviceId(), true);
			activity.edited = true;
		}
		AppUtils.hideSoftInput(activity, button);
		dialog.dismiss();
	}

}
