/*
 * Forwards a tap on a comment's upvote count to its adapter, which sends the upvote for the
 * comment bound when the row was drawn.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;

import com.seldeno.app.data.CommentListData.CommentItemData;

class CommentPraiseClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentItemData comment;

    CommentPraiseClickListener(CommentAdapter adapter, CommentItemData comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    public void onClick(View v) {
        this.adapter.upvoteComment(this.comment);
    }
}
