package com.hzy.tvmao.view.activity;

import android.view.View;

/**
 * Its onClick does nothing, but setting it still makes the view take its taps.
 */
class AlarmArrowClickListener implements View.OnClickListener {
	
	final UserAlarmListAdapter adapter;
	
	AlarmArrowClickListener(UserAlarmListAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		
	}

}
