/*
 * Send button on the comment detail screen. Once the nickname check passes, it saves the draft and
 * hides input, then posts the edit box text as a reply to the bound comment. In the replying state
 * it sends the raw text with activity.replyTid and clears the flag; otherwise it sends trimmed
 * text with an empty reply id. After a send it clears the box, restores the review hint and
 * empties the reply list; empty input only shows a toast.
 */
package com.hzy.tvmao.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.utils.UserDialogHelper;
import com.seldeno.app.data.CommentListData.CommentItemData;
import com.seldeno.app.gionee.R;

class SendReviewClickListener implements OnClickListener
{
    final CommentsDetialActivity activity;
    final CommentItemData comment;

    SendReviewClickListener(CommentsDetialActivity activity, CommentItemData comment)
    {
        this.activity = activity;
        this.comment = comment;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View v)
    {

        // 发送评论
        if (UserDialogHelper.getInstance().showNicknameDialogIfNeeded(activity,
                TmApp.getInstance().getResources()
                        .getString(R.string.content_text_need_nickname)))
        {
            // Returns whenever showNicknameDialogIfNeeded reports true, so nothing is saved or
            // sent on that click and the offset is left as it was.
            return;
        }

        // The draft is saved with the current replyMode before the box is cleared below.
        activity.saveDraftAndHide(false, activity.replyMode);

        if (activity.isReplying)
        {
            // This branch does not trim, so text made only of spaces passes its empty check,
            // unlike the other branch.
            String content = activity.contentEdit.getText().toString();
            if (!TextUtils.isEmpty(content))
            {
                // Reads the edit text again rather than using content; both hold the same string
                // at this point.
                activity.sendReply(activity.tyId, activity.resId, activity.contentEdit.getText()
                                .toString(), String.valueOf(comment.cid),
                        String.valueOf(activity.replyTid));

                activity.isReplying = false;
                activity.contentEdit.setText("");
                activity.contentEdit.setHint(TmApp.getInstance().getResources()
                        .getString(R.string.content_text_review));
                // 刷新数据
                activity.offset = 0;
                // The list is emptied right away; on success, ReplySubmitCallback triggers a
                // reload.
                activity.replyData.list.clear();

            }
            else
            {
                DialogHelper.showToast(TmApp.getInstance().getResources()
                        .getString(R.string.text_commentdetail_notnull));
            }

        }
        else
        {
            String content = activity.contentEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(content))
            {
                activity.sendReply(activity.tyId, activity.resId, content,
                        String.valueOf(comment.cid), "");

                activity.contentEdit.setText("");
                activity.contentEdit.setHint(TmApp.getInstance().getResources()
                        .getString(R.string.content_text_review));
                // 刷新数据
                activity.offset = 0;
                activity.replyData.list.clear();
            }
            else
            {
                DialogHelper.showToast(TmApp.getInstance().getResources()
                        .getString(R.string.text_commentdetail_notnull));
            }
        }
        // Also runs after an empty-input toast, so the offset ends at 0 whichever branch was
        // taken.
        activity.offset = 0;
    }

}
