package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.hzy.tvmao.utils.navigation.AppStackManager;

class ExitAppClickListener implements OnClickListener {

	final AppStartActivity activity;
	
	ExitAppClickListener(AppStartActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		// Finishing alone leaves the process running; the exit hook ends it.
		AppStackManager.exitHook.run();
	}

}
