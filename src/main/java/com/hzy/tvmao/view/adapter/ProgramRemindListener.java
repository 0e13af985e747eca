/*
 * Handles taps on the action frame of a favourite-program row, which either toggles a reminder or
 * switches the channel. The choice follows the playing slot's start time at the moment of the tap.
 * A row bound before the start therefore switches the channel once the program begins, whatever
 * icon it still shows.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.control.LogManager;
import com.hzy.tvmao.model.db.bean.Alarm;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.data.TvWallFavList.TvWallFavProgram;
import com.seldeno.app.data.TvWallFavList.TvWallFavProgram.ChannelPlaying;
import com.seldeno.app.gionee.R;

import java.util.Date;

// 切台或提醒的点击事件
class ProgramRemindListener implements OnClickListener {
	final ChannelPlaying playing;
	final TvWallFavProgram program;
	final ChannelBean channelInfo;
	/**
	 * The row's icon, changed here directly so the toggle shows without a rebind.
	 */
	final ImageView remindIcon; 
	final FavPageAdapter adapter;
	ProgramRemindListener(FavPageAdapter adapter, ChannelPlaying pg, TvWallFavProgram tvw, ChannelBean ch, ImageView remind) {
		this.adapter = adapter;
		playing = pg;
		program = tvw;
		channelInfo = ch;
		remindIcon = remind;
	}

	@Override
	public void onClick(View v) {
		// For an upcoming program an existing reminder is removed and the icon reset; otherwise a
		// reminder is added and the icon shown as pressed.
		if (playing.bdate.after(new Date())) { //即将播放(添加提醒)
			
			Alarm alarm = adapter.findAlarm(program, channelInfo, playing);
			if (alarm == null) { //没有添加过这个提醒
				adapter.addAlarm(program, channelInfo, playing);
				remindIcon.setImageResource(R.drawable.tvwall_remind_pressed);
			}
			else { //已经添加
				remindIcon.setImageResource(R.drawable.tvwall_remind_normal);
				adapter.removeAlarm(alarm);
			}
			// Both toggle paths send REMIND_CHANGED so that other subscribers can refresh.
			NotificationEvent event = new NotificationEvent(NotificationType.REMIND_CHANGED, "playtime");
			NotificationCenter.getInstance().dispatch(event);
		}
		else if (DensityUtils.isClickAllowed()) { //正在播放(切换频道)
			if (IrController.getInstance().getMode() == IrController.MODE_NONE) {
				DialogHelper.showBindStbDialog(adapter.context);
			}
			else {
				if (adapter.showSwitchTip) {
					DialogHelper.showToast("正在切换["+channelInfo.number+"台]"+channelInfo.name); //频道名称
				}
				// Sends the lineup channel number, not the feed's channel id, to the IR
				// controller.
				IrController.getInstance().setRemoteIndex(channelInfo.number);
				//统计
				LogManager.getInstance().countChannelSwitch(channelInfo.channelId, program.resId, program.typeId);//计数
				AnalyticsUtils.logSimpleEvent(StatKeys.tvWallTuneInEvent);				
			}
		}
	}
}
