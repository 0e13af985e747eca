/*
 * When the episode drawer finishes opening, it hides the scroll view and shows the up image on the
 * handle. DrawerCloseListener undoes both when the drawer closes.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.view.widget.SlidingDrawer.OnDrawerOpenListener;
import com.seldeno.app.gionee.R;

class DrawerOpenListener implements OnDrawerOpenListener
{
    final DramaEpiContainerActivity activity;
    
    DrawerOpenListener(DramaEpiContainerActivity activity)
    {
        this.activity = activity;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.hzy.tvmao.view.widget.SlidingDrawer.OnDrawerOpenListener
     * #onDrawerOpened()
     */
    @Override
    public void onDrawerOpened()
    {
        // GONE rather than INVISIBLE also removes the scroll view from layout, not just from
        // sight.
        activity.scrollView.setVisibility(View.GONE);
        activity.handleButton.setBackgroundResource(R.drawable.cn_epi_handler_up);
    }
}
