/*
 * Searches the editor's channel list as the user types, scrolls to the first match and marks it
 * through the adapter. Numbers are tried before names: the first channel whose number text
 * contains the key wins. Names are checked only when no number matches, using a pinyin prefix or a
 * direct substring.
 */
package com.hzy.tvmao.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.PinyinUtils;

import java.util.Locale;

class ChannelSearchWatcher2 implements TextWatcher {

	final ChannelListEditorActivityV2 activity;
	
	ChannelSearchWatcher2(ChannelListEditorActivityV2 _activity) {
		activity = _activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	@Override
	public void afterTextChanged(Editable s) {
		final String key = s.toString();
		// Empty text only hides the clear button; the previous search marker stays where it was.
		if(TextUtils.isEmpty(key)) {
			activity.clearButton.setVisibility(Button.INVISIBLE);
			return;
		} else {
			AnalyticsUtils.logSimpleEvent(StatKeys.editChtbSearchEvent);
			activity.clearButton.setVisibility(Button.VISIBLE);
		}
		
		for(int i = 0; i < activity.channels.size(); i++) {
			final ChannelBean channel = activity.channels.get(i);
			// This is a substring match on the number text, so key 1 matches 1, 10 or 21,
			// whichever comes first in list order.
			if(("" + channel.number).contains(key)) {
				//定位
				activity.listView.setSelection(i);
				activity.adapter.setSelectedPosition(i);
				return;
			}
		}
		
		// This loop is reached only when no number matched. Unnamed channels are skipped, and if
		// no name matches either, the list position and the marker stay as they were.
		for(int i = 0; i < activity.channels.size(); i++) {
			final ChannelBean channel = activity.channels.get(i);
			final String channelName = channel.name;
			if(TextUtils.isEmpty(channelName)) {
				continue;
			}
			String pinyin = PinyinUtils.getInstance().toPinyin(channelName);
			// The key is lower-cased with a fixed English locale, so case mapping does not depend
			// on the device locale; the same lower-cased key is compared with both the pinyin and
			// the raw name.
			String temp = key.toLowerCase(Locale.ENGLISH);
			if(pinyin.startsWith(temp) || channelName.contains(temp)) {
				//定位
				activity.listView.setSelection(i);
				activity.adapter.setSelectedPosition(i);
				return;
			}
		}
	}

}
