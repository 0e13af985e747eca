/*
 * Ignores clicks; checked alarm rows get it so a recycled icon drops its cancel handler.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final PlaytimeAlarmAdapter adapter;

	NoOpClickListener(PlaytimeAlarmAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}
}
