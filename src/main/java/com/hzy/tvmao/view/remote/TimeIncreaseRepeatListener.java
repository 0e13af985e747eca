/*
 * Runs on each repeat while the + button is held, doing exactly what a click does. It logs the
 * event, clears timerFlag so a pending dismiss task does nothing, and shows the value increaseTime
 * returns. It then rewrites the tip from getDisplayTime with 打开 for power state 1 or 关闭 otherwise,
 * so each repeat leaves the time view and the tip in step.
 */
package com.hzy.tvmao.view.remote;

import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.model.legacy.api.TimeFormatter;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.view.widget.LongTextView;
import com.seldeno.app.gionee.R;

class TimeIncreaseRepeatListener implements LongTextView.LongClickRepeatListener {
    final AcRemotePage page;
    final TextView timeText;
    final TextView tipText;

    TimeIncreaseRepeatListener(AcRemotePage page, TextView timeText, TextView tipText) {
        this.page = page;
        this.timeText = timeText;
        this.tipText = tipText;
    }

    @Override
    public void repeatAction() {
        AnalyticsUtils.logSimpleEvent(StatKeys.acPanelTimeChooseEvent);
        page.timerFlag = false;
        int time = page.acManager.increaseTime();
        timeText.setText(TimeFormatter.formatDuration(time, true));

        String tempString = TmApp.getInstance().getResources().getString(R.string.set_timeing_time_tip);
        tipText.setText(String.format(tempString, TimeFormatter.formatDuration((long) page.acManager.getDisplayTime(),
                false), page.acManager.getPowerState() == 1? "打开" : "关闭"));
    }
}
