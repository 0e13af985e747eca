/*
 * Opens the detail page for a favourite program when its picture is tapped. It joins the program's
 * type, resource id, episode name and picture with the chosen playing slot's times, channel id and
 * country, and takes the HD flag from the lineup channel chosen in getView. It matches
 * ProgramPairAltListener except that it asks for DETAIL_PAGE_FIRST.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.view.navigation.ProgramDetailNavigator;
import com.seldeno.app.data.ProgramData.PairProgram;
import com.seldeno.app.data.TvWallFavList.TvWallFavProgram;
import com.seldeno.app.data.TvWallFavList.TvWallFavProgram.ChannelPlaying;

//点击节目图片
class ProgramPairListener implements OnClickListener {
	final TvWallFavProgram program;
	final ChannelPlaying playing;
	final ChannelBean channelInfo;
	final FavPageAdapter adapter;
	ProgramPairListener(FavPageAdapter adapter, TvWallFavProgram tvw, ChannelPlaying pg, ChannelBean ch) {
		this.adapter = adapter;
		program = tvw;
		playing = pg;
		channelInfo = ch;
	}

	@Override
	public void onClick(View v) {
		PairProgram pair = new PairProgram();
		pair.typeId = program.typeId;
		pair.resId = program.resId;
		pair.sn = program.pname; //节目（单集）名字
		pair.thumb = program.pic;
		// Start and end times come from the playing slot, not from the program entry.
		pair.cdate = playing.bdate;
		pair.cedate = playing.edate;
		pair.cid = playing.cid;
		pair.ctry = playing.ctry; 
		pair.ishd = channelInfo.hd; //来自哪个频道就传递哪个频道的值
		ProgramDetailNavigator.openDetail(pair, adapter.context, ProgramDetailNavigator.DETAIL_PAGE_FIRST);
	}
}
