package com.hzy.tvmao.view.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.hzy.tvmao.utils.AppLog;

/**
 * Global layout listener that watches for the soft keyboard closing on the vote detail screen.
 * Once the visible frame is nearly the root view's height, it clears the reply target, hides the
 * reply input and unregisters itself.
 */
class VoteDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final VoteDetailActivity activity;

	VoteDetailLayoutListener(VoteDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
		activity.sendButton.getWindowVisibleDisplayFrame(r);
		int screenHeight = activity.sendButton.getRootView().getHeight();
		// For example, a root of 1920 and a visible frame of 1920 give 0, which is below the 100
		// pixel threshold.
		int heightDifference = screenHeight - (r.bottom - r.top);
		// A small difference between root and visible frame means the soft keyboard is gone
		if (heightDifference < 100) {
			AppLog.info("IME is hided");
			activity.sendButton.setTag(null);
			activity.hideReplyInput(true, activity.replyType);
			// Removes activity.layoutListener, so this only stops the callbacks when that field
			// refers to this instance.
			activity.sendButton.getViewTreeObserver()
					.removeOnGlobalLayoutListener(activity.layoutListener);
		}
	}

}
