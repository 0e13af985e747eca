/*
 * Switches the comment screen to reply mode 1 and passes showReplyMode an @name: tag built from
 * the name view, such as @Tom: when the view reads Tom.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ReplyAtClickListener implements OnClickListener
{
    final CommentsDetialActivity activity;

    ReplyAtClickListener(CommentsDetialActivity activity)
    {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View v)
    {
        String atName = "@" + activity.nameView.getText().toString() + ":";

        // replyMode is stored on the activity first because other listeners, such as the touch and
        // send handlers, read it later.
        activity.replyMode = 1;
        activity.showReplyMode(activity.replyMode, atName);
    }
}
