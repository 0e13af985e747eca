/*
 * Returns the comment screen to reply mode 0 with no @name tag, undoing ReplyAtClickListener, so
 * later draft saves and sends use the plain mode.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ReplyModeResetListener implements OnClickListener
{
    final CommentsDetialActivity activity;

    ReplyModeResetListener(CommentsDetialActivity activity)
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
        activity.replyMode = 0;
        activity.showReplyMode(activity.replyMode, null);

    }

}
