package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.view.widget.SlidingDrawerV2.OnDrawerCloseListener;
import com.seldeno.app.gionee.R;

/**
 * 类描述:抽屉的SlidingDrawer的事件监听，抽屉关闭后，将SlidingDrawer抽屉的图标以及Label切换过来
 */
class BottomPanelDrawerCloseListener implements OnDrawerCloseListener
{
	final TestAppSlid host;

	BottomPanelDrawerCloseListener(TestAppSlid slid)
	{
		this.host = slid;
	}

	@Override
	public void onDrawerClosed()
	{
		// Mirrors BottomPanelDrawerOpenListener, setting the open icon and label once the drawer closes.
		host.arrowView.setImageResource(R.drawable.amigo_forcetouch_submenu_open);
		host.labelView.setText("\u4e0a\u6ed1");
	}
}
