/*
 * Records an analytics event whenever a compound button on the channel editor changes state; the
 * new checked value is not read, so checking and unchecking log the same event.
 */
package com.hzy.tvmao.view.activity;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;

class ChannelCheckedChangeListener implements OnCheckedChangeListener {

	final ChannelListEditorActivityV2 activity;
	
	ChannelCheckedChangeListener(ChannelListEditorActivityV2 _activity) {
		activity = _activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		AnalyticsUtils.logSimpleEvent(StatKeys.chDelNumAutoDelEvent);
	}

}
