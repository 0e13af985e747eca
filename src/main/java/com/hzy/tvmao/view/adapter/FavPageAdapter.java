/*
 * Feeds a ListView on the favourites page with four kinds of row, chosen per item by its type: a
 * title text, a favourite-channel row, a favourite-program row and a bottom load-more row. Channel
 * and program rows are matched against the local channel lineup and the current IR mode. Each
 * tappable part gets one of the small listener classes in this package, and those reach back
 * through the adapter's package-private fields and its alarm helpers. Rows appear only after
 * setItems; until then getCount is 0.
 */
package com.hzy.tvmao.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.CalendarReminderManager;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.control.bean.FavPageListItemBean;
import com.hzy.tvmao.control.bean.FavPageListItemBean.FavPageItemType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.db.bean.Alarm;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.model.legacy.api.ProgramProgress;
import com.hzy.tvmao.model.legacy.api.result.Program;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.ImageDisplayer;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.seldeno.app.data.TvWallFavList.TvWallFavChannel;
import com.seldeno.app.data.TvWallFavList.TvWallFavProgram;
import com.seldeno.app.data.TvWallFavList.TvWallFavProgram.ChannelPlaying;
import com.seldeno.app.gionee.R;

import java.util.Date;
import java.util.List;

public class FavPageAdapter extends BaseAdapter {

	/**
	 * Set only through setItems and kept by reference, so later edits to the list show only after
	 * another notifyDataSetChanged.
	 */
	private List<FavPageListItemBean> items;
	/**
	 * Used by the click listeners to open screens and dialogs.
	 */
	Context context;
	/**
	 * Created once per adapter; findAlarm, addAlarm and removeAlarm all go through it.
	 */
	private CalendarReminderManager alarmController;
	/**
	 * May be null; BottomLoadMoreListener checks for that before calling it.
	 */
	LoadMoreCallback loadMoreListener;
	/**
	 * When true, the switch listeners show a toast naming the channel before sending the IR
	 * command.
	 */
	boolean showSwitchTip;

	public FavPageAdapter(LoadMoreCallback loadMoreListener, Context c) {
		// Switch toasts are off by default.
		this(loadMoreListener, c, false);
	}

	public FavPageAdapter(LoadMoreCallback loadMoreListener, Context c, boolean showSwitchTip) {
		this.loadMoreListener = loadMoreListener;
		this.context = c;
		alarmController = new CalendarReminderManager();
		this.showSwitchTip = showSwitchTip;
	}

	public void setItems(List<FavPageListItemBean> items) {
		this.items = items;
		// Makes the list ask getCount again and rebuild the visible rows.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list does not call getItem or getView before
		// setItems.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they change when items are replaced or reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		FavPageListItemBean item = items.get(position);
		// Title rows are built new on each call and ignore convertView; the bare TextView carries
		// no ViewHolder tag, so the content branches never reuse it either.
		if (item.getFavPageItemType() == FavPageItemType.TITLE) {
			TextView text = new TextView(parent.getContext());
			text.setText(item.getTitle());
			text.setHeight(DensityUtils.dipToPx(40.0F));
			text.setGravity(Gravity.CENTER_VERTICAL);
			text.setTextColor(TmApp.getInstance().getResources().getColor(R.color.golden));
			text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			text.setBackgroundColor(TmApp.getInstance().getResources().getColor(R.color.app_bg));
			text.setPadding(DensityUtils.dipToPx(12.0F), 0, 0, 0);
			v = text;
		} else if (item.getFavPageItemType() == FavPageItemType.CHANNEL_CONTENT) {
			TvWallFavChannel channel = item.getTvWallFavChannel();

			final ViewHolder holder = obtainViewHolder(convertView, parent.getContext(), R.layout.layout_tvwall_fav_channel_item);

			TextView name = (TextView) holder.findView(R.id.tvwall_favitem_channel);
			TextView program = (TextView) holder.findView(R.id.tvwall_favitem_program);
			ImageView img = (ImageView) holder.findView(R.id.tvwall_favitem_item_img);
			ProgressBar progressBar =  (ProgressBar) holder.findView(R.id.tvwall_favitem_item_progress);
			View numbLayout = holder.findView(R.id.tvwall_favitem_frame_channelnum);
			// Progress is measured against the time of binding and changes only when the row is
			// bound again.
			ProgramProgress.update(progressBar, channel.bdate, channel.edate, new Date());

			// Looks up the feed channel in the local lineup by id, country and HD flag; null means
			// the lineup has no such channel.
			ChannelBean ch = LineupManager.getInstance().findChannel(channel.cid, channel.ctry, channel.ishd);
			int mode = IrController.getInstance().getMode();
			// The number frame shows only when the channel is in the lineup and the IR mode is not
			// MODE_SIMPLE. In MODE_NONE the feed name is kept; otherwise the lineup name is shown
			// with its number, e.g. name News and number 5 give "News(5", then the channel string
			// resource, then ")".
			if (ch != null && mode != IrController.MODE_SIMPLE) {
				numbLayout.setVisibility(View.VISIBLE);
				if (mode == IrController.MODE_NONE) {
					name.setText(channel.cname);
				}
				else {
					name.setText(ch.name + "(" + ch.number + TmApp.getInstance().getResources().getString(R.string.text_headerview_channel) + ")");
				}
			}
			else {
				// INVISIBLE rather than GONE keeps the frame's space in the layout.
				numbLayout.setVisibility(View.INVISIBLE);
				name.setText(channel.cname);
			}
			// Episode 0 means none: pname Show with epi 12 gives "Show (12)", and with epi 0 just
			// "Show".
			String epiString = channel.epi == 0 ? "" : " (" + channel.epi + ")";
			program.setText(channel.pname + epiString);

			// icon
			if (!(img.getTag() instanceof String) ||!TextUtils.equals((CharSequence)img.getTag(), channel.pic)) {  //只有在图标改变时(或没有设置过图标)才重刷
				ImageDisplayer.getInstance().displayImage(img, channel.pic, R.drawable.tvwall_favourite_default);
				img.setTag(channel.pic);
			}

			// Listeners are replaced on every bind, so a recycled row never acts on the item it
			// showed before.
			numbLayout.setOnClickListener(new ChannelSwitchListener(this, ch, channel));
			name.setOnClickListener(new ChannelEpgListener(this, ch));

			// 打开详情(方式一）
			img.setOnClickListener(new ChannelPairListener(this, channel, ch));
			// 打开详情（方式二）
			program.setOnClickListener(new ChannelPairAltListener(this, channel, ch));

			v = holder.getRootView();
		} else if (item.getFavPageItemType() == FavPageItemType.PROGRAM_CONTENT) {
			TvWallFavProgram tvw = item.getTvWallFavObject();

			final ViewHolder holder = obtainViewHolder(convertView, parent.getContext(), R.layout.layout_tvwall_fav_program_item);
			TextView title = (TextView) holder.findView(R.id.tvwall_favprogram_item_title);
			TextView channel = (TextView) holder.findView(R.id.tvwall_favprogram_item_channel);
			ImageView img = (ImageView) holder.findView(R.id.tvwall_favprogram_item_img);
			ImageView remind = (ImageView) holder.findView(R.id.layout_tvwall_favprogram_change_channel);
			ProgressBar progressBar = (ProgressBar) holder.findView(R.id.tvwall_favprogram_item_progress);
			View numbFrame = holder.findView(R.id.tvwall_favprogram_frame_channelnum);
			TextView hd = (TextView) holder.findView(R.id.channellist_hdicon);
			View epgLayout = holder.findView(R.id.tvwall_favprogram_item_epg);

			//节目（单集）名字
			title.setText(tvw.pname);
			//封面
			if (!(img.getTag() instanceof String) ||!TextUtils.equals((CharSequence)img.getTag(), tvw.pic)) { //只有在图标改变时(或本来没有设置过图标)才去重刷
				ImageDisplayer.getInstance().displayImage(img, tvw.pic, R.drawable.tvwall_favourite_default);
				img.setTag(tvw.pic);
			}

			//当前播放频道
			ChannelPlaying pg = null;
			ChannelBean ch = null;

			// Goes through the channels now showing the program in feed order, preferring each
			// one's HD version, and stops at the first one found in the lineup.
			List<ChannelPlaying> playingList = tvw.list;  //当前播放的频道
			for (int i = 0;i < playingList.size(); i++) { //逐个遍历，直到找到一个本地的频道列表中有的频道
				pg = playingList.get(i);
				ch = LineupManager.getInstance().findChannel(pg.cid, pg.ctry, 1);
				// An HD entry marked hidden counts as absent, so the SD version is tried; if that
				// is missing too, the loop moves on to the next playing channel.
				if ( ch == null ||ch.hidden == 1) { //无高清版本时,取标清版本(如果也没有标清版本则不显示此频道的节目）
					ch = LineupManager.getInstance().findChannel(pg.cid, pg.ctry, 0);
				}
				if (ch != null) { //找到就退出
					break;
				}
			}

			// Reached when the playing list is empty or none of its channels is in the lineup; pg
			// can then be the last entry tried while ch is null. Every label and listener is
			// cleared so the recycled row keeps nothing from its earlier item.
			if (ch == null ||pg == null) {
				remind.setVisibility(View.INVISIBLE);
				channel.setText("");
				hd.setText("");
				progressBar.setProgress(0);
				numbFrame.setOnClickListener(null);
				epgLayout.setOnClickListener(null);
				img.setOnClickListener(null);
				title.setOnClickListener(null);
			}
			else {
				remind.setVisibility(View.VISIBLE);
				ProgramProgress.update(progressBar, pg.bdate, pg.edate, new Date());
				title.setText(tvw.pname);
				channel.setText(ch.name);
				if (ch.hd == 1) {
					hd.setText("HD");
				}
				else {
					hd.setText("");
				}
				//切台或提醒
				numbFrame.setOnClickListener(new ProgramRemindListener(this, pg, tvw, ch, remind));

				// epg：打开EpgChannelActivity
				epgLayout.setOnClickListener(new ProgramEpgListener(this, ch));

				// A start time after now means the program is upcoming, and the icon shows whether
				// a reminder already exists. Otherwise the program is on air and the icon offers
				// an IR switch.
				if (pg.bdate.after(new Date())) { //即将播放
					numbFrame.setVisibility(View.VISIBLE);
					if (findAlarm(tvw, ch, pg) == null) { //没有添加过这个提醒
						remind.setImageResource(R.drawable.tvwall_remind_normal);
					}
					else { //已经添加
						remind.setImageResource(R.drawable.tvwall_remind_pressed);
					}
				}
				else { //正在播放
					// Only MODE_SIMPLE hides the frame; MODE_NONE still shows it, and a tap then
					// brings up the bind dialog.
					if (IrController.getInstance().getMode() != IrController.MODE_SIMPLE) { //有遥控器的显示此图标
						numbFrame.setVisibility(View.VISIBLE);
						remind.setImageResource(R.drawable.tvwall_item_sendir_img);
					}
					else {
						numbFrame.setVisibility(View.INVISIBLE);
					}
				}


				// 打开详情(方式一）
				img.setOnClickListener(new ProgramPairListener(this, tvw, pg, ch));
				// 打开详情（方式二）
				title.setOnClickListener(new ProgramPairAltListener(this, tvw, pg, ch));
			}
			
			v = holder.getRootView();
		} 
		else if (item.getFavPageItemType() == FavPageItemType.BOTTOM) {
			// The bottom row is inflated again on every call and is never reused.
			v = View.inflate(parent.getContext(), R.layout.layout_tvwall_fav_loadmore, null);
			v.setOnClickListener(new BottomLoadMoreListener(this, item));
		} 
		else {
			// Item types not handled above get an empty placeholder view.
			v = new View(context);
		}
		return v;
	}

	/**
	 * 获取复用的ViewHolder
	 */
	private ViewHolder obtainViewHolder(View v, Context context, int layout) {
		ViewHolder holder;
		// Reuses convertView only when its tag is a ViewHolder built for the same layout. A
		// channel row offered for a program item, or a title or bottom view, gets a fresh inflate.
		if (v == null || !(v.getTag() instanceof ViewHolder) || ((ViewHolder)v.getTag()).getLayoutId() != layout){
			//如果是本布局转过来的view，不需要创建要重用（每次实例化布局很慢）
			AppLog.debug("ViewHolder creating");
			View root = DensityUtils.inflate(layout, context);
			holder = new ViewHolder(this, root, layout);
			// The holder is stored in the root's tag, which is what the reuse check above reads.
			root.setTag(holder);
		}
		else {
			AppLog.debug("ViewHolder resuing");
			holder = (ViewHolder) v.getTag();
		}
		return holder;
	}

	/**
	 * Maps the program, the chosen lineup channel and its playing slot into a Program used as the
	 * reminder record. Some fields carry other data: state holds the type id, tid the resource id
	 * and cover the channel name.
	 */
	private Program buildAlarmRecord(TvWallFavProgram tvw, ChannelBean ch, ChannelPlaying pg) {
		Program alarm = new Program();
		alarm.startTime = pg.bdate;
		alarm.endTime = pg.edate;
		alarm.channelKind = ch.hd;  //是否高清频道
		alarm.channelId = ch.channelId;   //频道ID
		alarm.state = tvw.typeId;   //节目类型
		alarm.tid = tvw.resId;  	//节目
		alarm.name = tvw.pname;
		alarm.cover = ch.name; //频道名
		alarm.thumb = tvw.pic; //节目单集封面
		return alarm;
	}
	
	final Alarm findAlarm(TvWallFavProgram tvw, ChannelBean ch, ChannelPlaying pg) {
		// Builds the record the same way addAlarm does, so the lookup and the insert describe the
		// same program, channel and time slot.
		return alarmController.findAlarm(buildAlarmRecord(tvw, ch, pg));
	}
	
	final void addAlarm(TvWallFavProgram tvw, ChannelBean ch, ChannelPlaying pg) {
		alarmController.addReminder(buildAlarmRecord(tvw, ch, pg));
	}

	void removeAlarm(Alarm alarm) {
		// Takes the Alarm returned by findAlarm rather than a rebuilt record.
		alarmController.deleteReminder(alarm);
	}

}
