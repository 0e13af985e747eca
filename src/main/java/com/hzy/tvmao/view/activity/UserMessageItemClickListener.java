/*
 * Opens a tapped push message according to its message type, then marks it read in the message
 * DAO.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.widget.AdapterView;

class UserMessageItemClickListener implements AdapterView.OnItemClickListener {
	
	final UserMessageActivity activity;

	UserMessageItemClickListener(UserMessageActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A null or empty list ignores the tap; otherwise position is used directly as an index
		// into activity.messages.
		if (activity.messages == null || activity.messages.size() <= 0) {
			return ;
		}
		int type = activity.messages.get(position).messageType;
		activity.openMessageDetail(type, activity.messages.get(position));
		activity.messageDao.markAsRead(activity.messages.get(position).messageId);
	}

}
