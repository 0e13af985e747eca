package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.view.widget.SlidingDrawerV2.OnDrawerOpenListener;
import com.seldeno.app.gionee.R;

/**
 * 抽屉的SlidingDrawer的事件监听，抽屉打开后，将SlidingDrawer抽屉的图标以及Label切换过来
 */
class BottomPanelDrawerOpenListener implements OnDrawerOpenListener
{

    final TestAppSlid host;

    BottomPanelDrawerOpenListener(TestAppSlid slid)
    {
        this.host = slid;
    }

    @Override
    public void onDrawerOpened()
    {
        // Switches the icon and label to the close state; BottomPanelDrawerCloseListener restores the open
        // ones.
        host.arrowView.setImageResource(R.drawable.amigo_forcetouch_submenu_close);
        host.labelView.setText("\u6536\u8d77");
    }

}
