/*
 * Bridges PopMenuHome's item-click interface to BaseHomeActivity. It holds no state beyond the
 * activity reference and forwards each chosen item unchanged.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.view.widget.PopMenuHome;

/**
 * Passes pop menu item clicks to BaseHomeActivity.onPopMenuItemClick.
 */
class BaseHomePopMenuListener implements PopMenuHome.OnPopMenuHomeItemClickListener {

	final BaseHomeActivity activity;

	BaseHomePopMenuListener(BaseHomeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(PopMenuHome.PopMenuHomeItem item) {
		activity.onPopMenuItemClick(item);
	}

}
