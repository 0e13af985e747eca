/*
 * Opens the channel schedule screen for one lineup channel when its name is tapped in a
 * favourite-channel row, passing the channel number and HD flag as strings.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.view.activity.EpgChannelActivity;

//点击频道名的
class ChannelEpgListener implements OnClickListener {

	final ChannelBean channelInfo;
	final FavPageAdapter adapter;
	ChannelEpgListener(FavPageAdapter adapter, ChannelBean ch) {
		this.adapter = adapter;
		channelInfo = ch;
	}

	@Override
	public void onClick(View v) {
		
		// Number and hd are ints turned into text by concatenation, so number 5 becomes "5".
		EpgChannelActivity.start(adapter.context, channelInfo.channelId, channelInfo.ctrid, channelInfo.name, channelInfo.number+"", channelInfo.hd+"");


	}
	
	
}
