/*
 * Calls animateToggle on the host's drawer for every click and keeps no state of its own.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

/**
 * 类描述：SlidingDrawer的点击监听，用于打开和关闭SlidingDrawer
 */
class DrawerToggleClickListener implements View.OnClickListener
{
	final TestAppSlid host;

	DrawerToggleClickListener(TestAppSlid slid)
	{
		this.host = slid;
	}

	@Override
	public void onClick(View v)
	{
		host.drawer.animateToggle();
	}
}
