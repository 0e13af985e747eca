/*
 * Send button in the vote detail reply box, gated by the nickname check. With no tag on the send
 * button, the trimmed text becomes a new comment. With a CommentItemData tag, the input hint is
 * prefixed to the text and sent as a reply to that comment.
 */
package com.hzy.tvmao.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.UserDialogHelper;
import com.seldeno.app.data.CommentListData.CommentItemData;
import com.seldeno.app.gionee.R;

class VoteDetailCommentListener implements View.OnClickListener {
	final VoteDetailActivity activity;


	VoteDetailCommentListener(VoteDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(!UserDialogHelper.getInstance().showNicknameDialogIfNeeded(activity,TmApp.getInstance().getResources().getString(R.string.content_text_need_nickname))){
			String s = activity.replyEditext.getText().toString().trim();
			if (activity.sendButton.getTag() == null) {
				// Empty new comments are dropped, while replies are sent even with empty text
				// because the hint still forms the message.
				if (!TextUtils.isEmpty(s)) {
					activity.postComment(s);
				}
			} else {
				s = activity.replyEditext.getHint() + s;
				activity.replyComment(s, (CommentItemData) activity.sendButton.getTag());
			}
		}
	}

}
