/*
 * Tunes the set-top box to a favourite channel when its number frame is tapped, sending the lineup
 * channel number through the IR controller. With IR mode MODE_NONE it shows the bind dialog
 * instead. After a switch it records the switch count and an analytics event.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.hzy.tvmao.control.LogManager;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.constants.StatKeys;
import com.seldeno.app.data.TvWallFavList.TvWallFavChannel;

//点击频道号的
class ChannelSwitchListener implements OnClickListener {
	final TvWallFavChannel favChannel; 
	final FavPageAdapter adapter;
	final ChannelBean channelInfo;
	ChannelSwitchListener(FavPageAdapter adapter, ChannelBean ch, TvWallFavChannel channel) {
		this.adapter=adapter;
		channelInfo=ch;
		favChannel = channel;
	}
	@Override
	public void onClick(View v) {
		if (IrController.getInstance().getMode() == IrController.MODE_NONE) {
			DialogHelper.showBindStbDialog(adapter.context);
		}
		else {
			// The toast appears only when the adapter was built with showSwitchTip true.
			if (adapter.showSwitchTip) {
				DialogHelper.showToast("正在切换["+channelInfo.number+"台]"+channelInfo.name); //频道名称
			}
			IrController.getInstance().setRemoteIndex(channelInfo.number);
			// The count pairs the lineup channel id with the feed entry's resource and type ids.
			LogManager.getInstance().countChannelSwitch(channelInfo.channelId, favChannel.resId, favChannel.typeId);//计数
			AnalyticsUtils.logSimpleEvent(StatKeys.tvWallTuneInEvent);
		}
	}
	
}
