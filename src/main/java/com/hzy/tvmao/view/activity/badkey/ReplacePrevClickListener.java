/*
 * Steps back to the previous candidate, clamped at index 0, and reloads it with the flag set to
 * false. It then updates the index text and hides the response popup.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;

class ReplacePrevClickListener implements View.OnClickListener {
    final TestReplaceBrokenKeyActivity activity;

    ReplacePrevClickListener(TestReplaceBrokenKeyActivity testReplaceBrokenKeyActivity) {
        this.activity = testReplaceBrokenKeyActivity;
    }

    @Override
    public void onClick(View view) {
        // At index 0 the click still reloads candidate 0 and logs the event.
        if (this.activity.currentIndex > 0) {
            this.activity.currentIndex--;
        }
        this.activity.loadKey(this.activity.currentIndex, false);
        AnalyticsUtils.logSimpleEvent(StatKeys.replaceKeyPrevEvent);
        this.activity.updateIndexText();
        this.activity.responsePopup.setVisibility(View.GONE);
    }
}
