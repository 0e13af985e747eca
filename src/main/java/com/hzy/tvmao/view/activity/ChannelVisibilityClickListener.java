/*
 * Toggles whether one channel is hidden when its hide button is tapped. The button's tag, set in
 * getView, holds the current shown state and is the only value read to choose the direction. The
 * icon, content description, tag and the channel's hidden field then all switch together, and the
 * activity is marked edited.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.seldeno.app.gionee.R;

class ChannelVisibilityClickListener implements OnClickListener {

	final ChannelListEditAdapter adapter;
	final ImageButton button;
	final ChannelBean channel;
	
	ChannelVisibilityClickListener(ChannelListEditAdapter _adapter, ImageButton _button, ChannelBean _channel) {
		adapter = _adapter;
		button = _button;
		channel = _channel;
	}

	@Override
	public void onClick(View v) {
		AnalyticsUtils.logSimpleEvent(StatKeys.editChtbHideEvent);
		// The tag must be an Integer set by getView; a missing tag would fail when it is unboxed
		// to int.
		int tag = (Integer) v.getTag();
		// 当前模式：显示，点击：隐藏
		if(tag == 1) {
			((ImageButton)v).setImageResource(R.drawable.channeleidt_play);
			button.setContentDescription(TmApp.getInstance().getResources().getString(R.string.show_close));
			// Tag, icon and channel.hidden flip together so a rebind from getView shows the same
			// state.
			v.setTag(0);
			// hidden 1 means hidden, matching the check in getView, so a later rebind shows the
			// same icon.
			channel.hidden = 1;
			// 当前模式：隐藏，点击：显示
		} else {
			((ImageButton)v).setImageResource(R.drawable.channeleidt_display);
			button.setContentDescription(TmApp.getInstance().getResources().getString(R.string.show_open));
			v.setTag(Integer.valueOf(1));
			channel.hidden = 0;
		}
		// Only the in-memory edited flag is set here, and nothing is redrawn because the button
		// views were already updated directly.
		adapter.activity.edited = true;
	}

}
