/*
 * Handles the server's answer to a comment upvote. A result of 1 adds one to the comment's count
 * and redraws the list. A result of 0 shows the server's message, or a generic failure text when
 * the message is empty.
 */
package com.hzy.tvmao.view.adapter;

import android.text.TextUtils;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.ChannelItem;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.data.CommentListData.CommentItemData;
import com.seldeno.app.gionee.R;

class CommentPraiseCallback implements ControlCallback {
    final CommentAdapter adapter;
    final CommentItemData comment;

    CommentPraiseCallback(CommentAdapter adapter, CommentItemData comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onResponse(ControlResponseBean response) {
        // A failed call, empty data, or any result other than 0 or 1 changes nothing and shows
        // nothing.
        if (response.isOk() && response.getData() != null) {
            ChannelItem ci = (ChannelItem) response.getData();
            if (ci.result == 0) {
                if (!TextUtils.isEmpty(ci.message)) {
                    DialogHelper.showToast(ci.message);
                } else {
                    DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_showdialog_fail));
                }
            } else if (ci.result == 1) {
                this.comment.upnum++;
                this.adapter.notifyDataSetChanged();
            }
        }
    }
}
