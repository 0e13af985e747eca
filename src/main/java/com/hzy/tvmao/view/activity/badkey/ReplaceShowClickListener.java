/*
 * Tests the current candidate: logs the event, shows the response popup and loads the key with the
 * flag set to true. The previous and next buttons pass false for the same call.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;

class ReplaceShowClickListener implements View.OnClickListener {
    final TestReplaceBrokenKeyActivity activity;

    ReplaceShowClickListener(TestReplaceBrokenKeyActivity testReplaceBrokenKeyActivity) {
        this.activity = testReplaceBrokenKeyActivity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsUtils.logSimpleEvent(StatKeys.replaceKeyTestEvent);
        this.activity.responsePopup.setVisibility(View.VISIBLE);
        this.activity.loadKey(this.activity.currentIndex, true);
    }
}
