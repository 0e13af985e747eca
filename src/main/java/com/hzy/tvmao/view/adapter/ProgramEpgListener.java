/*
 * Opens the channel schedule screen for the lineup channel that a favourite-program row settled
 * on, when its schedule area is tapped; it mirrors ChannelEpgListener.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.view.activity.EpgChannelActivity;

//点击节目单
class ProgramEpgListener implements OnClickListener {

	final ChannelBean channelInfo;
	final FavPageAdapter adapter;
	ProgramEpgListener(FavPageAdapter adapter, ChannelBean ch) {
		this.adapter = adapter;
		channelInfo = ch;
	}
	@Override
	public void onClick(View v) {

		// Number and hd are passed as text, so hd 1 becomes "1".
		EpgChannelActivity.start(adapter.context, channelInfo.channelId, channelInfo.ctrid, channelInfo.name, channelInfo.number+"", channelInfo.hd+"");

	}
	
}
