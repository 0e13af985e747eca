package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.ui.ChannelNumberLayer;

/**
 * Sends the channel number through the current IR remote and shows its digits over the list. With
 * no remote selected, nothing is sent or shown and no event is logged.
 */
class ChannelMonitorClickListener implements View.OnClickListener {

    final ChannelListAdapter adapter;
    final ChannelBean channel;

    ChannelMonitorClickListener(ChannelListAdapter adapter,ChannelBean channel){
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        RemoteItem remote = IrController.getInstance().getCurrentCode();
        if (remote != null) {
            new ChannelNumberLayer(adapter.activity).showChannelNumber(channel.number, null);
            remote.sendChannelNumber(channel.number);
            AnalyticsUtils.logSimpleEvent(StatKeys.tvChannelIr1Event);
            AnalyticsUtils.logSimpleEvent(StatKeys.chtbSendIrEvent);
        }
    }
}
