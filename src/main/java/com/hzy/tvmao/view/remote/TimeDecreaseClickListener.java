/*
 * Handles a single click on the timer dialog's − button. It clears timerFlag, so a
 * TimerDismissTask still pending from a confirm leaves the dialog open. It asks acManager to
 * decrease the time and shows the returned value. It then rebuilds the tip from getDisplayTime,
 * using 打开 for power state 1 and 关闭 otherwise, which matches the text updateTimerViews writes
 * while no timer is set.
 */
package com.hzy.tvmao.view.remote;

import android.view.View;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.model.legacy.api.TimeFormatter;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.seldeno.app.gionee.R;

class TimeDecreaseClickListener implements View.OnClickListener {
    final AcRemotePage page;
    final TextView timeText;
    final TextView tipText;

    TimeDecreaseClickListener(AcRemotePage page, TextView timeText, TextView tipText) {
        this.page = page;
        this.timeText = timeText;
        this.tipText = tipText;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.logSimpleEvent(StatKeys.acPanelTimeChooseEvent);
        page.timerFlag = false;
        int time = page.acManager.decreaseTime();
        timeText.setText(TimeFormatter.formatDuration(time, true));

        String tempString = TmApp.getInstance().getResources().getString(R.string.set_timeing_time_tip);
        tipText.setText(String.format(tempString, TimeFormatter.formatDuration((long) page.acManager.getDisplayTime(),
                false), page.acManager.getPowerState() == 1? "打开" : "关闭"));
    }
}
