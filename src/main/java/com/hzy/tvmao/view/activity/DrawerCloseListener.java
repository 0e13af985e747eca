/*
 * When the episode drawer finishes closing, it makes the scroll view visible again and sets the
 * handle's closed image. DrawerOpenListener does the reverse, so the two listeners must be changed
 * together.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.view.widget.SlidingDrawer.OnDrawerCloseListener;
import com.seldeno.app.gionee.R;

class DrawerCloseListener implements OnDrawerCloseListener
{
    final DramaEpiContainerActivity activity;
    
    DrawerCloseListener(DramaEpiContainerActivity activity)
    {
        this.activity = activity;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hzy.tvmao.view.widget.SlidingDrawer.OnDrawerCloseListener
     * #onDrawerClosed()
     */
    @Override
    public void onDrawerClosed()
    {
        activity.scrollView.setVisibility(View.VISIBLE);
        activity.handleButton.setBackgroundResource(R.drawable.cn_epi_handler_closed);
    }
}
