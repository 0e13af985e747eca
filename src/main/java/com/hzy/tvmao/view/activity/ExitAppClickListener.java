package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ExitAppClickListener implements OnClickListener {

	final AppStartActivity activity;
	
	ExitAppClickListener(AppStartActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		// Finishing alone leaves the process running; System.exit ends it.
		System.exit(0);
	}

}
