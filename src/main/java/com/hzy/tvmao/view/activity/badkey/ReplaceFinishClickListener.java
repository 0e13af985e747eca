/*
 * Handles the button for when no candidate works. While candidates remain, it logs the event and
 * moves on through nextButton. After the last one, it opens NotFoundCodeHelpActivity and closes
 * the test screen.
 */
package com.hzy.tvmao.view.activity.badkey;

import android.content.Intent;
import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.view.activity.NotFoundCodeHelpActivity;

class ReplaceFinishClickListener implements View.OnClickListener {
    final TestReplaceBrokenKeyActivity activity;

    ReplaceFinishClickListener(TestReplaceBrokenKeyActivity testReplaceBrokenKeyActivity) {
        this.activity = testReplaceBrokenKeyActivity;
    }

    @Override
    public void onClick(View view) {
        AnalyticsUtils.logSimpleEvent(StatKeys.replaceKeyNoneWorksEvent);
        // With 3 candidates, indices 0 and 1 advance to the next candidate, and index 2 goes to
        // the help screen.
        if (this.activity.currentIndex < this.activity.getReplaceCount() - 1) {
            this.activity.nextButton.performClick();
            return;
        }
        Intent intent = new Intent(this.activity, NotFoundCodeHelpActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
