package com.hzy.tvmao.view.activity;

import android.view.View;

class BaseHomeToggleListener implements View.OnClickListener {
	
	final BaseHomeActivity activity;

	BaseHomeToggleListener(BaseHomeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// While popMenu is null the tap is ignored.
		if (activity.popMenu != null) {
			activity.popMenu.toggle(v);
		}
	}

}
