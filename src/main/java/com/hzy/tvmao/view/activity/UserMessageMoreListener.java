package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.control.PushMessageControl;

import java.util.Collections;

class UserMessageMoreListener implements View.OnClickListener {
	
	final UserMessageActivity activity;

	UserMessageMoreListener(UserMessageActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The first tap switches to archived messages, reversed once, so later taps page through
		// the same order.
		if (activity.autoRefresh) {
			activity.loaded = true;
			activity.messages = PushMessageControl.getArchivedMessages();
			Collections.reverse(activity.messages);
			activity.autoRefresh = false;
		}
		
		if (activity.messages != null && activity.messages.size() > 0) {
			// Pages in steps of 10. With offset 10 and 25 messages the next tap shows 20, and
			// the following tap shows all 25 and hides the more view.
			if(activity.offset + 10 < activity.messages.size()){
				activity.offset += 10;
				activity.allMessages = activity.messages.subList(0, activity.offset);
			} else {
				activity.allMessages = activity.messages.subList(0, activity.messages.size());
				//to hide the more tip
				activity.loadMoreLayout.setVisibility(View.GONE);
			}
		} else {
			activity.loadMoreLayout.setVisibility(View.GONE);
		}
		activity.messageAdapter.setMessages(activity.allMessages);
	}

}
