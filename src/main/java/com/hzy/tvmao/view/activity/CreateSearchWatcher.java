/*
 * Drives search on the create screen. Typed text of two or more characters starts a keyword lookup
 * whose results ChannelDataCallback shows, while shorter text restores the default channel list.
 */
package com.hzy.tvmao.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;

class CreateSearchWatcher implements TextWatcher {

	final ChannelListCreateActivity activity;
	
	CreateSearchWatcher(ChannelListCreateActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	@Override
	public void afterTextChanged(Editable s) {
		// A single character does not search; for example, a resets the list while ab starts a
		// lookup. The length test also covers empty text.
		if(!TextUtils.isEmpty(s) && s.length() > 1) {
			AnalyticsUtils.logSimpleEvent(StatKeys.newChtbSearchEvent);
			final String keyword = s.toString();
			activity.channelController.loadChannel(keyword, new ChannelDataCallback(this));
		} else {
			// Setting loaded to true re-enables letter index jumps on the default list.
			activity.loaded = true;
			activity.notAddedAdapter.setChannels(activity.defaultChannels);
		}
	}

}
