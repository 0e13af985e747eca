/*
 * Start and stop button for the SLR timer panel. Starting needs a delay or interval tag and
 * disables the other buttons. It schedules CountdownTickTask on delayTimer and, when a delay is
 * set, ElapsedTickTask on intervalTimer each second. Both tasks hand their ticks to handlers that
 * update the panel. Pressing again while recording cancels intervalTimer and stops delayTimer
 * through the activity.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

import java.util.Date;
import java.util.Timer;

class SlrTestClickListener implements View.OnClickListener {
    final ChooseSLRBrokenKeyActivity activity;

    SlrTestClickListener(ChooseSLRBrokenKeyActivity chooseSLRBrokenKeyActivity) {
        activity = chooseSLRBrokenKeyActivity;
    }

    @Override
    public void onClick(View view) {
        // With neither tag set, only a toast is shown and nothing starts.
        if (activity.delayText.getTag() == null && activity.intervalText.getTag() == null) {
            DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.set_delaytime));
            return;
        }
        TextView textView = (TextView) view;
        if (!activity.recording) {
            AnalyticsUtils.logSimpleEvent(StatKeys.slrPanelStartEvent);
            activity.setButtonsEnabled(false);
            // Each start makes a new Timer and resets elapsedSeconds to 0, so ElapsedHandler
            // counts from the beginning.
            activity.delayTimer = new Timer();
            activity.elapsedSeconds = 0;
            activity.recording = true;
            textView.setText(TmApp.getInstance().getResources().getString(R.string.begined));
            Log.d("Test", activity.delayText.getTag() + "," + activity.intervalText.getTag() + "," + activity.countText.getTag());
            view.setBackgroundResource(R.drawable.remote_senior_recording);
            CountdownHandler countdownHandler = new CountdownHandler(this);
            CountdownTickTask countdownTickTask = new CountdownTickTask(this, countdownHandler);
            // Without an interval the shots are fired once per second after the delay
            if (activity.intervalText.getTag() == null) {
                // The first tick waits for toMillis of the delay, or 0 without one. If that gives
                // 5000 ms, the ticks fall at 5 s, 6 s and 7 s.
                activity.delayTimer.schedule(countdownTickTask, activity.delayText.getTag() == null ? 0 : activity.toMillis((Date) activity.delayText.getTag()), 1000);
            } else {
                // With an interval set, its toMillis value becomes the period between ticks.
                activity.delayTimer.schedule(countdownTickTask, activity.delayText.getTag() == null ? 0 : activity.toMillis((Date) activity.delayText.getTag()), activity.toMillis((Date) activity.intervalText.getTag()));
            }
            // The elapsed display runs only when a delay is set, and it starts at once with a
            // period of one second.
            if (activity.delayText.getTag() != null) {
                activity.intervalTimer = new Timer();
                ElapsedHandler elapsedHandler = new ElapsedHandler(this);
                ElapsedTickTask elapsedTickTask = new ElapsedTickTask(this, elapsedHandler);
                activity.intervalTimer.schedule(elapsedTickTask, 0, 1000);
            }
            return;
        }
        AnalyticsUtils.logSimpleEvent(StatKeys.slrPanelHasBegunEvent);
        // intervalTimer is only created here when a delay is set, so it may be null.
        if (activity.intervalTimer != null) {
            activity.intervalTimer.cancel();
        }
        activity.stopTimer(activity.delayTimer);
    }
}
