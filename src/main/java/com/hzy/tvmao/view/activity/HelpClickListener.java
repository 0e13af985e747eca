/*
 * Only logs an analytics event when clicked; the held activity is not used, and no screen or
 * dialog is opened here.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;

class HelpClickListener implements OnClickListener {

	final ChannelListEditorActivityV2 activity;
	
	HelpClickListener(ChannelListEditorActivityV2 _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		AnalyticsUtils.logSimpleEvent(StatKeys.resetChtbCancelEvent);
	}
}
