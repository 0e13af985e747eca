/*
 * Handles clicks on rows whose program time has passed. With no bound device it shows the bind
 * dialog; otherwise it hands the program's rid to IrController and logs the send and an analytics
 * event.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.control.LogManager;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;

class PlayTimeSendIrListener implements View.OnClickListener {
    final PlayTimeAdapter adapter;
    final PlayTimeItem programItem;

    PlayTimeSendIrListener(PlayTimeAdapter adapter, PlayTimeItem programItem) {
        this.adapter = adapter;
        this.programItem = programItem;
    }

    @Override
    public void onClick(View v) {
        // MODE_NONE means no device is bound, so nothing is logged.
        if (IrController.getInstance().getMode() == IrController.MODE_NONE) {
            // 如果没有绑定电视
            DialogHelper.showBindStbDialog(adapter.context);
        } else {
            IrController.getInstance()
                    .setRemoteIndex(programItem.program.rid);

            // The program's channel, tid and state are logged only after the remote index is set.
            LogManager.getInstance().logSendIr(
                    programItem.program.channelId,
                    programItem.program.tid,
                    programItem.program.state
            );
            AnalyticsUtils.logSimpleEvent(StatKeys.playTimeTuneInEvent);
        }
    }
}
