/*
 * Confirm handler of the guide dialog. It records the guide's position through AnalyticsUtils and
 * then cancels the dialog.
 */
package com.hzy.tvmao.utils.ui;

import android.app.Dialog;
import android.view.View;

import com.hzy.tvmao.utils.AnalyticsUtils;

final class GuideConfirmClickListener implements View.OnClickListener {
    final int position;
    final Dialog locatedialog;

    GuideConfirmClickListener(int position, Dialog locatedialog) {
        this.position = position;
        this.locatedialog = locatedialog;
    }

    @Override
    public void onClick(View v) {
        // The report happens before the close, so it is recorded even though the dialog goes away
        // at once.
        AnalyticsUtils.reportKey(position);
        // cancel() rather than dismiss() sends the close through the dialog's cancel path.
        locatedialog.cancel();
    }
}
