/*
 * Chrome client that mirrors page loading into WebViewActivity. Each progress update copies the
 * page title to the activity title, and reaching 100 sends message 1 to the activity's handler.
 */
package com.hzy.tvmao.view.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient{
	
	final WebViewActivity activity;

	WebViewChromeClient(WebViewActivity activity){
		this.activity = activity;
	}

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (progress == 100) {
        	activity.handler.sendEmptyMessage(1);
        }
        activity.setTitle(view.getTitle());
        super.onProgressChanged(view, progress);
    }

}
