/*
 * Handler on WebViewActivity that drives the indeterminate progress spinner: message 0 shows it,
 * message 1 hides it, and other codes are ignored. WebViewChromeClient sends 1 when progress
 * reaches 100.
 */
package com.hzy.tvmao.view.activity;

import android.os.Handler;
import android.os.Message;

class WebViewHandler extends Handler{
	
	final WebViewActivity activity;

	WebViewHandler(WebViewActivity activity){
		this.activity = activity;
	}

    @Override
    public void handleMessage(Message msg) {
        // Messages are dropped while the handling thread is marked interrupted.
        if (!Thread.currentThread().isInterrupted()) {
            switch (msg.what) {
            case 0:
                activity.setProgressBarIndeterminateVisibility(true);
                break;
            case 1:
                activity.setProgressBarIndeterminateVisibility(false);
                break;
            default:
                break;
            }
        }
        super.handleMessage(msg);
    }

}
