/*
 * Starts voice input for the current remote's room. When the IR controller has a current remote,
 * it logs the vcBtnPannelEvent analytics event and launches the voice activity with that remote's
 * room id. With no current remote the click does nothing.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.seldeno.app.voice.VoiceActivityLauncher;

class RemoteMainVoiceClickListener implements View.OnClickListener {
    final RemoteMainActivity activity;

    RemoteMainVoiceClickListener(RemoteMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Device current = IrController.getInstance().getCurrentRemote();
        if (current != null) {
            AnalyticsUtils.logSimpleEvent(StatKeys.vcBtnPannelEvent);
            VoiceActivityLauncher.startVoiceInput(activity, current.getRoomId());
        }
    }
}
