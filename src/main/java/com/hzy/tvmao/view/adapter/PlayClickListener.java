/*
 * Handles the play icon on a playing guide row. With IR mode MODE_NONE it shows the
 * showBindStbDialog dialog. Otherwise it sends the channel to the IR controller, logs a play of
 * the row's program and records an analytics event.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.control.LogManager;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.StringUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;

/**
 * 节目播放按钮Click Listener
 */
class PlayClickListener implements View.OnClickListener {
    final EpgAdapter adapter;
    final int position;
    PlayClickListener(EpgAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (IrController.getInstance().getMode() == IrController.MODE_NONE) {
            DialogHelper.showBindStbDialog(adapter.context);
        } else {
            // The channel id string is parsed into the number passed as the remote index.
            IrController.getInstance().setRemoteIndex(
                    StringUtils.parseNumber(adapter.channelId));
            LogManager.getInstance().logPlay(
                    adapter.cid,
                    adapter.epgData.epgList.get(position).resId,
                    adapter.epgData.epgList.get(position).typeId);
            // 统计
            AnalyticsUtils.logSimpleEvent(StatKeys.detailChannelTuneInEvent);
        }
    }
}
