/*
 * Once a second, shows the remaining delay in delayText by taking elapsedSeconds off the Date held
 * in its tag. It cancels intervalTimer when the delay is used up or the tag is gone.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.os.Handler;
import android.os.Message;

import java.util.Calendar;
import java.util.Date;

class ElapsedHandler extends Handler {
    final SlrTestClickListener owner;

    ElapsedHandler(SlrTestClickListener slrTestClickListener) {
        owner = slrTestClickListener;
    }

    @Override
    public void handleMessage(Message message) {
        if (owner.activity.delayText.getTag() != null) {
            Date date = (Date) owner.activity.delayText.getTag();
            // If toSeconds gives 10 and elapsedSeconds is 3, then 7 remain, so the shown time is
            // the tag's Date moved back 3 seconds. At elapsedSeconds 11 the difference is negative
            // and the timer is cancelled.
            if (owner.activity.toSeconds(date) - ((long) owner.activity.elapsedSeconds) >= 0) {
                Calendar instance = Calendar.getInstance();
                instance.setTime((Date) owner.activity.delayText.getTag());
                // 13 is Calendar.SECOND: show the remaining delay
                instance.add(13, -owner.activity.elapsedSeconds);
                owner.activity.delayText.setText(owner.activity.timeFormat.format(instance.getTime()));
            } else {
                owner.activity.intervalTimer.cancel();
            }
        } else {
            owner.activity.intervalTimer.cancel();
            owner.activity.delayText.setText("00:00");
        }
        // This is incremented on every message, including the one that cancels the timer.
        owner.activity.elapsedSeconds++;
    }
}
