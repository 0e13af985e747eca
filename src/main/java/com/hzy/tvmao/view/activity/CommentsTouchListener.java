/*
 * Touch listener that, on finger-down only, asks the comment detail activity to save the draft and
 * hide input for the current replyMode.
 */
package com.hzy.tvmao.view.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class CommentsTouchListener implements OnTouchListener
{
    final CommentsDetialActivity activity;

    CommentsTouchListener(CommentsDetialActivity activity)
    {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.view.View.OnTouchListener#onTouch(android.view.View,
     * android.view.MotionEvent)
     */
    @Override
    public boolean onTouch(final View v, final MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                activity.saveDraftAndHide(true, activity.replyMode);
                break;
        }
        // Returning false leaves the event unconsumed, so the touched view still scrolls and
        // handles clicks normally.
        return false;
    }

}
