/*
 * Does the countdown work for each tick on the handler's thread. It refreshes the label for the
 * "p_key" key, then lowers the shot count that is kept as an Integer tag on countText.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.os.Handler;
import android.os.Message;

import com.seldeno.app.data.IrData.IrKey;

class CountdownHandler extends Handler {
    final SlrTestClickListener owner;

    CountdownHandler(SlrTestClickListener slrTestClickListener) {
        owner = slrTestClickListener;
    }

    @Override
    public void handleMessage(Message message) {
        // Only the first key whose fkey is "p_key" updates the label; with none, the label is left
        // as it is.
        for (IrKey key : owner.activity.irData.keys) {
            if (key.fkey.equals("p_key")) {
                owner.activity.updateLabel(key.fkey);
                break;
            }
        }
        // The count is decremented and clamped at 0. For example, tag 3 shows 2, and tag 1 shows 0
        // and stops delayTimer.
        int integer = ((Integer) owner.activity.countText.getTag()).intValue() - 1;
        if (integer <= 0) {
            integer = 0;
        }
        owner.activity.countText.setText(integer + "");
        owner.activity.countText.setTag(Integer.valueOf(integer));
        if (integer <= 0) {
            owner.activity.stopTimer(owner.activity.delayTimer);
        }
    }
}
