/*
 * Tunes to a program's channel from the detail screen, but only when DensityUtils.isFastClick
 * returns true. It then sets the IR remote index and, when that succeeds, selects the remote.
 * Finally it logs the play for this item's channel and records an analytics event.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.control.LogManager;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;

class ProgramRemoteClickListener implements View.OnClickListener {
    final ProgramDetailActivity activity;
    final ChannelBean programItem;

    ProgramRemoteClickListener(ProgramDetailActivity activity, ChannelBean programItem) {
        this.activity = activity;
        this.programItem = programItem;
    }

    @Override
    public void onClick(View v) {
        // The channel picked in the menu wins over this listener's own item. Example: after
        // picking a channel numbered 12, 12 is used whatever programItem.number holds.
        int remoteId = activity.selectedChannel != null ? activity.selectedChannel.number
                : programItem.number;
        if (DensityUtils.isFastClick()) {
            // With no IR mode set, a bind set-top box dialog is shown and nothing is logged.
            if (IrController.getInstance().getMode() == IrController.MODE_NONE) {
                DialogHelper.showBindStbDialog(activity);
                return;
            }
            // selectRemote runs only when setRemoteIndex returns true, but the play log and the
            // analytics event follow either way.
            if (IrController.getInstance().setRemoteIndex(remoteId)) {
                activity.selectRemote(remoteId, null);
            }
            LogManager.getInstance().logPlay(programItem.channelId, activity.programKey.resId,
                    activity.programKey.typeId);
            AnalyticsUtils.logSimpleEvent(StatKeys.detailProgramTuneInEvent);
        }
    }
}
