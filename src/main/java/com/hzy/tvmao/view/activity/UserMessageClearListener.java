/*
 * Clear button on the message screen. It clears push messages, reloads the archived list into the
 * activity and adapter, hides the load-more row, shows the empty view and shows a long toast
 * confirming the clear.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.widget.Toast;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.PushMessageControl;
import com.seldeno.app.gionee.R;

class UserMessageClearListener implements View.OnClickListener {
	
	final UserMessageActivity activity;

	UserMessageClearListener(UserMessageActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PushMessageControl.clearMessages();
		// The list is read again after clearing, so the activity and adapter hold whatever the
		// archive now returns.
		activity.messages = PushMessageControl.getArchivedMessages();
		activity.loadMoreLayout.setVisibility(View.GONE);
		activity.messageAdapter.setMessages(activity.messages);
		activity.emptyView.setVisibility(View.VISIBLE);
		Toast.makeText(activity, TmApp.getInstance().getResources().getString(R.string.text_usermsg_cleared), Toast.LENGTH_LONG).show();
	}

}
