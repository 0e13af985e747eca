/*
 * Handles the bottom action of a TV-wall cell, choosing by the program's start time at tap time. A
 * programme yet to start toggles its reminder through the adapter and swaps the bell icon. One
 * already started tunes the set-top box to the channel, or asks the user to bind a box when there
 * is no IR device.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.control.LogManager;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.db.bean.Alarm;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.PrefStore;
import com.hzy.tvmao.utils.ui.ChannelTipHelper;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.data.ProgramData.PairProgram;
import com.seldeno.app.gionee.R;

import java.util.Date;

class ProgramRemindOrTuneClickListener implements View.OnClickListener {
    final ProgramAdapter adapter;
    final ChannelBean channel;
    final ImageView icon;
    final PairProgram program;

    ProgramRemindOrTuneClickListener(ProgramAdapter adapter, PairProgram program, ChannelBean channel, ImageView icon) {
        this.adapter = adapter;
        this.program = program;
        this.channel = channel;
        this.icon = icon;
    }

    public void onClick(View v) {
        // Checked again on tap: a cell drawn before the start time but tapped after it tunes
        // instead of setting a reminder.
        if (this.program.cdate.after(new Date())) {
            Alarm a = this.adapter.findAlarm(this.program, this.channel.name);
            // No reminder yet: add one and show the pressed bell. Otherwise the bell is reset and
            // the existing reminder removed.
            if (a == null) {
                this.adapter.addAlarm(this.program, this.channel.name);
                this.icon.setImageResource(R.drawable.tvwall_remind_pressed);
                return;
            }
            this.icon.setImageResource(R.drawable.tvwall_remind_normal);
            this.adapter.removeAlarm(a);
        } else if (DensityUtils.checkClickable()) {
            if (IrController.getInstance().getMode() == IrController.MODE_NONE) {
                DialogHelper.showBindStbDialog(this.adapter.context2);
                return;
            }
            // Sends the channel number as the remote index, shows the channel tip, then logs the
            // switch with the channel id and the program's resource and type ids, and records an
            // analytics event.
            IrController.getInstance().setRemoteIndex(this.channel.number);
            ChannelTipHelper.getInstance().showChannelTipOnce(this.adapter.getContext(), this.channel);
            PrefStore.getInstance().getInt(PrefKeys.areaIdStatKey, -1);
            LogManager.getInstance().logChannelSwitch(this.channel.channelId, this.program.resId, this.program.typeId);
            AnalyticsUtils.logSimpleEvent(StatKeys.tvWallTuneInEvent);
        }
    }
}
