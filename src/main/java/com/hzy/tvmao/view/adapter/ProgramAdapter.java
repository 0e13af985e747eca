/*
 * Binds the TV-wall grid, one cell per ProgramGroup, and each cell shows only the group's first
 * program. bindView finds the channel airing that program and fills the title, channel, poster,
 * progress and HD mark. It then picks the bottom action by start time and IR mode: a reminder bell
 * for programmes not yet started, otherwise a tune icon. Reminders go through buildAlarm, which
 * turns a PairProgram and a channel name into a Program that the CalendarReminderManager looks up,
 * adds or deletes. The click listeners made here call back into findAlarm, addAlarm and
 * removeAlarm.
 */
package com.hzy.tvmao.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.CalendarReminderManager;
import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.control.ProgramDataManager;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.db.bean.Alarm;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.model.legacy.api.ProgramProgress;
import com.hzy.tvmao.model.legacy.api.result.Program;
import com.hzy.tvmao.model.legacy.api.result.ProgramGroup;
import com.hzy.tvmao.utils.ImageDisplayer;
import com.seldeno.app.data.ProgramData.PairProgram;
import com.seldeno.app.gionee.R;

import java.util.Date;

public class ProgramAdapter extends GenericAdapter<ProgramGroup> {

    private String source;
    
    /**
     * Kept for ProgramRemindOrTuneClickListener, which shows the set-top-box binding dialog with
     * it.
     */
    Context context2;
    
    /**
     * Every bell lookup, add and delete in this grid goes through this one manager.
     */
    CalendarReminderManager alarmController = new CalendarReminderManager();

    public ProgramAdapter(Context c, String source) {
        super(c);
        this.source = source;
        this.context2 = c;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tvwall_program_item;
    }

    @Override
    public void bindView(View view, int position) {
        PairProgram pp = items.get(position).getFirstProgram();

        TextView tvName = (TextView) findView(view, R.id.tvwall_program_item_title);
        TextView tvTime = (TextView) findView(view, R.id.tvwall_program_item_channel);
        ImageView imgPoster = (ImageView) findView(view, R.id.tvwall_program_item_img);
        ProgressBar progress = (ProgressBar) findView(view, R.id.tvwall_program_item_progress);
        ImageView bottomFrame = (ImageView) findView(view, R.id.layout_tvwall_program_change_channel);
        View epgBtn = findView(view, R.id.tvwall_program_item_epg);

        TextView channelHdTv = (TextView) findView(view, R.id.tvwall_program_item_channel_hd);
        View fullChannelView = findView(view, R.id.tvwall_program_frame_channelnum);

        // The channel is used below without a null check, so every program shown must belong to a
        // channel in the current lineup.
        ChannelBean channel = LineupManager.getInstance().findChannelForProgram(pp);

        // epi节目分集
        String epi = pp.epi == 0 ? "" : " (" + pp.epi + ")";

        // An episode number of 0 means none; episode 12 of a show gives a title like "Show (12)".
        tvName.setText(pp.sn + epi);

        // The poster's content description repeats the title, so accessibility services read out
        // the programme name.
        imgPoster.setContentDescription(pp.sn + epi);

        int mode = IrController.getInstance().getMode();
        // Advanced IR mode shows the channel number with its suffix text; other modes show only
        // the name and a trailing space.
        if (mode == IrController.MODE_ADVANCED) {
            tvTime.setText(channel.name + " " + channel.number + TmApp.getInstance().getResources().getString(R.string.text_headerview_channel));
        } else {
            tvTime.setText(channel.name + " ");
        }

        //put image to imageview
		if (!(imgPoster.getTag() instanceof String) || !TextUtils.equals((String)imgPoster.getTag(), pp.thumb)) {
			// The poster's tag holds the URL last loaded into it, so rebinding a recycled cell
			// with the same thumbnail skips the reload; a different or missing tag triggers a new
			// load.
			ImageDisplayer.getInstance().displayImage(imgPoster, pp.thumb, R.drawable.tvwall_favourite_default);
			imgPoster.setTag(pp.thumb);
		}

        // The progress bar is bound with the program and the programme data's last update time.
        ProgramProgress.bindProgress(progress, pp, ProgramDataManager.getInstance().getLastUpdate());

        // hd equal to 1 marks an HD channel; any other value clears the label, so a recycled cell
        // doesn't keep "HD".
        if (channel.hd == 1) {
            channelHdTv.setText("HD");
        } else {
            channelHdTv.setText("");
        }

        // A start time after now shows the bell, pressed when a reminder already exists for this
        // program on this channel.
        if (pp.cdate.after(new Date())) {
            //未播放

            //显示闹钟
            fullChannelView.setVisibility(View.VISIBLE);
            Alarm al = findAlarm(pp, channel.name);
            if (al == null) {
                bottomFrame.setImageResource(R.drawable.tvwall_remind_normal);
            } else {
                bottomFrame.setImageResource(R.drawable.tvwall_remind_pressed);
            }

        } else {
            //显示播放图标
            if (mode == IrController.MODE_ADVANCED) {
                // A started programme shows the tune icon in advanced mode and also with no IR
                // device, where the tap asks the user to bind a set-top box; other modes hide the
                // action.
                fullChannelView.setVisibility(View.VISIBLE);
                bottomFrame.setImageResource(R.drawable.tvwall_item_sendir_img);
            } else if (mode == IrController.MODE_NONE) {
                fullChannelView.setVisibility(View.VISIBLE);
                bottomFrame.setImageResource(R.drawable.tvwall_item_sendir_img);
            } else {
                fullChannelView.setVisibility(View.GONE);
            }
        }

        // Listeners are rebuilt on each bind so a recycled cell acts on its current program; the
        // poster and title open the detail screen with 0 and 2 as the third argument.
        imgPoster.setOnClickListener(new ProgramPosterClickListener(this, pp, position));
        tvName.setOnClickListener(new ProgramTitleClickListener(this, pp, position));
        epgBtn.setOnClickListener(new ChannelEpgClickListener(this, channel));
        fullChannelView.setOnClickListener(new ProgramRemindOrTuneClickListener(this, pp, channel, bottomFrame));
    }

    /**
     * Copies the program's times, ids and thumbnail into a Program, with the channel name in cover
     * and the type id in state. Lookups match only if they pass the same channel name that was
     * used when adding.
     */
    private Program buildAlarm(PairProgram pp, String name) {
        Program alarmProgram = new Program();
        alarmProgram.startTime = pp.cdate;
        alarmProgram.endTime = pp.cedate;
        alarmProgram.channelKind = pp.ishd;
        alarmProgram.channelId = pp.cid;
        alarmProgram.state = pp.typeId;
        alarmProgram.tid = pp.resId;
        alarmProgram.name = pp.sn;
        alarmProgram.cover = name;
        alarmProgram.thumb = pp.thumb;
        return alarmProgram;
    }

    Alarm findAlarm(PairProgram pp, String name) {
        return this.alarmController.findAlarm(this.buildAlarm(pp, name));
    }

    final void addAlarm(PairProgram pp, String name) {
        this.alarmController.addReminder(this.buildAlarm(pp, name));
    }

    void removeAlarm(Alarm al) {
        this.alarmController.deleteReminder(al);
    }
}
