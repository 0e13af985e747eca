/*
 * Forwards every click on the view it is attached to into the start activity's init(), whichever
 * view was clicked.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

class AppStartClickListener implements OnClickListener
{
    final AppStartActivity activity;
    
    AppStartClickListener(AppStartActivity activity)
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
        activity.init();
    }
}
