/*
 * Opens the personal center screen from the home activity, first closing the home pop menu if it
 * is showing.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.utils.navigation.AppStackManager;

class BaseHomePersonalListener implements View.OnClickListener {
	
	final BaseHomeActivity activity;

	BaseHomePersonalListener(BaseHomeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The null check covers a menu that was never created.
		if (activity.popMenu != null && activity.popMenu.isShowing()) {
			activity.popMenu.dismiss();
		}
        AppStackManager.getInstance().startActivity(
                activity, PersonalCenterActivity.class);
	}

}
