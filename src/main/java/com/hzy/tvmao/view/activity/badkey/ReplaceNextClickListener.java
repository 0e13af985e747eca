/*
 * Advances to the next replacement candidate and reloads it with the flag set to false, which the
 * test button sets to true. It then updates the index text and hides the response popup.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;

class ReplaceNextClickListener implements View.OnClickListener {
    final TestReplaceBrokenKeyActivity activity;

    ReplaceNextClickListener(TestReplaceBrokenKeyActivity testReplaceBrokenKeyActivity) {
        this.activity = testReplaceBrokenKeyActivity;
    }

    @Override
    public void onClick(View view) {
        // The index stops at the last candidate. With 3 candidates, index 2 stays 2 but is still
        // reloaded.
        if (this.activity.currentIndex < this.activity.getReplaceCount() - 1) {
            this.activity.currentIndex++;
        }
        AnalyticsUtils.logSimpleEvent(StatKeys.replaceKeyNextEvent);
        this.activity.loadKey(this.activity.currentIndex, false);
        this.activity.updateIndexText();
        this.activity.responsePopup.setVisibility(View.GONE);
    }
}
