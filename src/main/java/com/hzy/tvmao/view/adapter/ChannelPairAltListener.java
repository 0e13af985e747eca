/*
 * Opens a program's detail page from the program text of a favourite-channel row, building a
 * PairProgram from the feed entry when the tap happens. It does the same as ChannelPairListener
 * except that it asks for DETAIL_PAGE_THIRD instead of DETAIL_PAGE_FIRST.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.seldeno.app.data.ProgramData.PairProgram;
import com.seldeno.app.data.TvWallFavList.TvWallFavChannel;

//打开详情（方式二）
class ChannelPairAltListener implements OnClickListener {
	final TvWallFavChannel favChannel;
	final ChannelBean channelInfo;
	final FavPageAdapter adapter;
	ChannelPairAltListener(FavPageAdapter adapter, TvWallFavChannel channel, ChannelBean ch) {
		this.adapter=adapter;
		favChannel = channel;
		channelInfo=ch;
	}
	@Override
	public void onClick(View v) {
		PairProgram pair = new PairProgram();
		pair.typeId = favChannel.typeId;
		pair.resId = favChannel.resId;
		pair.sn = favChannel.pname; //节目（单集）名字
		pair.thumb = favChannel.pic;
		pair.cdate = favChannel.bdate;
		pair.cedate = favChannel.edate;
		pair.cid = favChannel.cid;
		pair.ctry = favChannel.ctry; 
		// The HD flag comes from the channel found in the local lineup, not from the feed entry.
		pair.ishd = channelInfo.hd;
		ProgramDetailNavigator.openDetail(pair, adapter.context, ProgramDetailNavigator.DETAIL_PAGE_THIRD);
	}
}
