/*
 * Shows one channel's program guide for a single day. When that day is today, it marks as playing
 * the program whose start time has passed but whose successor's has not. Each row is classed as
 * playing, upcoming or finished, which sets its colors and whether a play or reminder icon shows.
 * Reminders go through a CalendarReminderManager, keyed by a Program built from the row and the
 * adapter's channel dates. AlarmClickListener, PlayClickListener and the shared
 * EpgItemClickListener read the adapter's package-private fields directly.
 */
package com.hzy.tvmao.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.CalendarReminderManager;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.db.bean.Alarm;
import com.hzy.tvmao.utils.DateUtils2;
import com.hzy.tvmao.model.legacy.api.result.Program;
import com.seldeno.app.data.ChannelEpg;
import com.seldeno.app.gionee.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * EPG adapter（电视节目、当前频道）
 */
public class EpgAdapter extends BaseAdapter {

    /**
     * 上下文对象
     */
    Context context;

    /**
     * 频道ChannelId
     */
    String channelId;

    /**
     * EPG列表数据
     */
    ChannelEpg epgData;

    /**
     * 频道日期
     */
    private String currentDate;

    /**
     * 系统当前日期
     */
    private String today;

    /**
     * 频道是否高清
     */
    short channelType;

    /**
     * 频道cId
     */
    int cid;

    /**
     * 频道所属国家
     */
    String country;

    /**
     * 频道日期
     */
    String channelDate;

    /**
     * 频道结束日期
     */
    String channelEndDate;

    /**
     * 当前播放的节目索引
     */
    private int playingIndex = -1;

    /**
     * One listener shared by all rows; it finds the tapped program from the layout tag set in
     * getView.
     */
    private final View.OnClickListener itemClickListener;

    /**
     * Reminder helper owned by this adapter and used by findAlarm, addAlarm and removeAlarm.
     */
    private CalendarReminderManager remindScheduler = new CalendarReminderManager();

    /**
     * 构造函数
     *
     * @param context     上下文对象
     * @param epgData     节目信息
     * @param currentDate 频道日期
     * @param today       系统今日日期
     * @param channelId   channelId
     * @param channelType 频道类型
     * @param cid         频道id
     * @param country     所属国家
     */
    public EpgAdapter(Context context, ChannelEpg epgData, String currentDate,
                      String today, String channelId, short channelType, int cid,
                      String country, String channelEndDate) {
        this.channelId = channelId;
        this.context = context;
        this.epgData = epgData;
        this.currentDate = currentDate;
        this.today = today;
        this.channelType = channelType;
        this.cid = cid;
        this.country = country;
        // currentDate is kept twice: as currentDate for the playing test, and as channelDate for
        // reminder keys and the detail screen.
        this.channelDate = currentDate;
        this.channelEndDate = channelEndDate;

        this.itemClickListener = new EpgItemClickListener(this, context);
    }

    @Override
    public int getCount() {
        // epgData itself must be non-null here; a null or empty list gives zero rows.
        if (epgData.epgList != null && epgData.epgList.size() > 0) {
            return epgData.epgList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        EpgViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_epg_single_item, null);
            vh = new EpgViewHolder();
            vh.layout = (RelativeLayout) convertView
                    .findViewById(R.id.adapter_epg_single_item_layout);
            vh.timeView = (TextView) convertView
                    .findViewById(R.id.adapter_epg_single_channel_time);
            vh.nameView = (TextView) convertView
                    .findViewById(R.id.adapter_epg_single_channel_name);
            vh.alarmIcon = (ImageView) convertView
                    .findViewById(R.id.adapter_epg_single_channel_alarm);
            vh.playIcon = (ImageView) convertView.findViewById(R.id.play_tv);
            convertView.setTag(vh);
        } else {
            vh = (EpgViewHolder) convertView.getTag();
        }
        // The program object becomes the layout's tag so the shared click listener knows which row
        // was tapped.
        vh.layout.setTag(epgData.epgList.get(position));
        vh.layout.setOnClickListener(this.itemClickListener);

        boolean isTodayPlaying = false;
        // 日期不同时比较日期，同一天时比较节目时间
        int compareResult = today.compareTo(currentDate);
        // The two dates compare as strings, which follows calendar order only when both use the
        // same fixed-width format. A negative result makes every row upcoming and a positive one
        // makes every row finished.
        if (compareResult == 0) {
            // Within today, HH:mm strings compare in time order, so compareResult turns negative
            // for programs not yet started.
            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
            String currentTime = fmt.format(new Date(DateUtils2.now()));
            compareResult = currentTime.compareTo(epgData.epgList.get(position).time);

            // A program starting in this exact minute is playing. One that started earlier is
            // playing only if it is the last row or the next row starts after now.
            if (compareResult == 0) {
                isTodayPlaying = true;
            } else if (compareResult > 0) {
                // With now at 20:15 and rows at 19:30, 20:00 and 21:00, only 20:00 is playing.
                // 19:30 is finished because 20:15 is not before 20:00, and 21:00 is upcoming.
                if (position + 1 > epgData.epgList.size()) {
                    isTodayPlaying = false;
                } else if (position + 1 == epgData.epgList.size()) {
                    isTodayPlaying = true;
                } else {
                    isTodayPlaying = currentTime
                            .compareTo(epgData.epgList.get(position + 1).time) < 0;
                }
            }
        }

        // The normal time text is set first; the playing branch then replaces it with a label.
        vh.nameView.setText(epgData.epgList.get(position).name);
        vh.timeView.setText(epgData.epgList.get(position).time);

        if (isTodayPlaying) {
            // 正在播放
            vh.timeView.setText(TmApp.getInstance().getResources().getString(R.string.text_epgadapter_playing));
            vh.timeView.setTextColor(TmApp.getInstance().getResources()
                    .getColor(R.color.channel_form_normal_color));
            vh.nameView.setTextColor(TmApp.getInstance().getResources()
                    .getColor(R.color.channel_form_normal_color));
            vh.alarmIcon.setVisibility(View.GONE);
            // The play icon stays hidden while IR control is disabled.
            if (IrController.getInstance().getMode() == IrController.MODE_DISABLED) {
                vh.playIcon.setVisibility(View.GONE);
            } else {
                vh.playIcon.setVisibility(View.VISIBLE);
            }
        } else if (compareResult < 0) {
            // 未开始的节目
            vh.timeView.setTextColor(TmApp.getInstance().getResources()
                    .getColor(R.color.channel_form_normal_color));
            vh.nameView.setTextColor(TmApp.getInstance().getResources()
                    .getColor(R.color.channel_form_normal_color));
            vh.playIcon.setVisibility(View.GONE);
            vh.alarmIcon.setVisibility(View.VISIBLE);
            // The icon shows as pressed when a reminder already matches this program, so it agrees
            // with AlarmClickListener's toggle.
            Alarm existing = this.findAlarm(epgData.epgList.get(position), channelDate, channelEndDate);
            if (existing == null) {
                vh.alarmIcon.setImageResource(R.drawable.tvwall_remind_normal);
            } else {
                vh.alarmIcon.setImageResource(R.drawable.tvwall_remind_pressed);
            }
        } else {
            // 已结束的节目
            vh.timeView.setTextColor(TmApp.getInstance().getResources()
                    .getColor(R.color.channel_form_out_color));
            vh.nameView.setTextColor(TmApp.getInstance().getResources()
                    .getColor(R.color.channel_form_out_color));
            vh.playIcon.setVisibility(View.GONE);
            vh.alarmIcon.setVisibility(View.GONE);
        }
        // 播放
        vh.playIcon.setOnClickListener(new PlayClickListener(this, position));
        // 闹钟相关
        vh.alarmIcon.setOnClickListener(new AlarmClickListener(this, position));
        return convertView;
    }

    /**
     * findAlarm and addAlarm both build their key through buildAlarm, so a row passes the same
     * Program to lookup and to creation.
     */
    final Alarm findAlarm(ChannelEpg.PG epg, String beginDate, String endDate) {
        return remindScheduler.findAlarm(this.buildAlarm(epg, beginDate, endDate));
    }

    final void addAlarm(ChannelEpg.PG epg, String beginDate, String endDate) {
        remindScheduler.addReminder(this.buildAlarm(epg, beginDate, endDate));
    }

    final void removeAlarm(Alarm alarm) {
        remindScheduler.deleteReminder(alarm);
    }

    /**
     * The start time joins the guide day with the row's HH:mm time. The end time uses the row's
     * own end date and time, so a program ending on a later day keeps its real end. The channel
     * end date goes into cover and thumb is left null.
     */
    private Program buildAlarm(ChannelEpg.PG epg, String beginDate, String endDate) {
        Program p = new Program();
        p.startTime = DateUtils2.parseDateTime(beginDate + " " + epg.time);
        p.endTime = DateUtils2.parseDateTime(epg.edate + " " + epg.etime);
        p.channelKind = channelType;
        p.channelId = cid;
        p.state = epg.typeId;
        p.tid = epg.resId;
        p.name = epg.name;
        p.cover = endDate;
        p.thumb = null;
        return p;
    }

    /**
     * Scans every row and keeps the last one that has started while the next row has not, matching
     * getView's playing test. With no guide data, on a day other than today, or when no row
     * qualifies, playingIndex keeps its previous value, which starts at -1.
     */
    public void refreshPlayingIndex() {
        if (epgData == null || epgData.epgList == null) return;
        Date now = new Date(DateUtils2.now());
        if (today.equals(currentDate)) {
            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
            String currentTime = fmt.format(now);

            for (int i = 0; i < epgData.epgList.size(); ++i) {
                if (currentTime.compareTo(epgData.epgList.get(i).time) >= 0) {
                    if (i + 1 > epgData.epgList.size()) continue;
                    if (i + 1 == epgData.epgList.size()) {
                        playingIndex = i;
                    } else if (currentTime.compareTo(epgData.epgList.get(i + 1).time) < 0) {
                        playingIndex = i;
                    }
                }
            }
        }
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

}
