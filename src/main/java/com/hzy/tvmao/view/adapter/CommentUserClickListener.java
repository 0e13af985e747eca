/*
 * Handles a tap on a commenter's avatar by passing the adapter's context and the comment's user id
 * to PersonalCenterNavigator.navigateIfCurrentUser, which decides whether to navigate.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;

import com.hzy.tvmao.view.navigation.PersonalCenterNavigator;
import com.seldeno.app.data.CommentListData.CommentItemData;

class CommentUserClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentItemData comment;

    CommentUserClickListener(CommentAdapter adapter, CommentItemData comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    public void onClick(View v) {
        PersonalCenterNavigator.navigateIfCurrentUser(this.adapter.activity, this.comment.uid);
    }
}
