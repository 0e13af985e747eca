package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

class CommentsEmptyClickListener implements OnClickListener
{
    final CommentsDetialActivity activity;
    
    CommentsEmptyClickListener(CommentsDetialActivity activity)
    {
        this.activity = activity;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View v)
    {
        // Click handler on the comment detail screen. It reads activity.itemData and changes no
        // state.
        if (activity.itemData != null)
        {
        }
    }
}
