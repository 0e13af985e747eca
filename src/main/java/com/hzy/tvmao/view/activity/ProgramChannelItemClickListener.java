/*
 * Handles a pick in the channel pop-up menu. The chosen pair program is mapped to a channel
 * through LineupManager and applied to the detail activity. The pick is then recorded with the
 * current time under the activity's progress key and kept as the selected channel.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.model.legacy.api.ProgramProgress;
import com.seldeno.app.data.ProgramData;

import java.util.Date;

class ProgramChannelItemClickListener implements AdapterView.OnItemClickListener {

    final ProgramChannelMenuClickListener owner;

    ProgramChannelItemClickListener(ProgramChannelMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
        // position indexes pairPrograms because the menu was filled from that same list.
        ProgramData.PairProgram pairProgram = owner.activity.pairPrograms.get(position);
        ChannelBean channelBean = LineupManager.getInstance().findChannelForProgram(pairProgram);
        owner.activity.applyChannel(channelBean);
        ProgramProgress.record(owner.activity.progressKey, pairProgram, new Date());
        // ProgramRemoteClickListener reads selectedChannel, so the tune-in button then uses this
        // channel's number.
        owner.activity.selectedChannel = channelBean;
    }
}
