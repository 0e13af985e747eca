/*
 * Click handler for the channel tip's close button: each click logs an analytics event, then
 * dismisses the popup it was built with.
 */
package com.hzy.tvmao.utils.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;

class DismissClickListener implements View.OnClickListener {
    final ChannelTipHelper owner;
    final PopupWindow popup;     DismissClickListener(ChannelTipHelper helper, PopupWindow popup) {
        owner = helper;
        this.popup = popup;
    }
    @Override
    public void onClick(View view) {
        // The event is logged before dismissal on every click.
        AnalyticsUtils.logSimpleEvent(StatKeys.twTipSendSuccessEvent);
        popup.dismiss();
    }
}
