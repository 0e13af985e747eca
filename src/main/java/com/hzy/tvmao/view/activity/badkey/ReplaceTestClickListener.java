/*
 * Handles the confirm button. It logs the event and the current index against the candidate count.
 * Only an index inside the list starts a load, so a stale index cannot reach the candidate list.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;

/**
 * Confirms that the current candidate works. It loads that candidate's IR data and applies it
 * through ApplyReplacementKeyCallback.
 */
class ReplaceTestClickListener implements View.OnClickListener {
    /**
     * ApplyReplacementKeyCallback reaches the activity through this field.
     */
    final TestReplaceBrokenKeyActivity activity;

    ReplaceTestClickListener(TestReplaceBrokenKeyActivity testReplaceBrokenKeyActivity) {
        this.activity = testReplaceBrokenKeyActivity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsUtils.logSimpleEvent(StatKeys.replaceKeyConfirmEvent);
        AppLog.debug("curIndex:" + this.activity.currentIndex + ",keyCount:" + this.activity.getReplaceCount());
        // The index must be below the count. With 2 candidates, index 1 loads, while index 2 or an
        // empty list does nothing.
        if (this.activity.getReplaceCount() > this.activity.currentIndex) {
            this.activity.loadKeyAt(this.activity.currentIndex, new ApplyReplacementKeyCallback(this));
        }
    }
}
