/*
 * A click on the tutorial entry opens the LegacyApiConfig tutorial address through the activity's
 * openUrl, with no state of its own.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.model.legacy.api.LegacyApiConfig;

class UsingTutorialClickListener implements View.OnClickListener {
	
	final UsingTutorialActivity activity;
	
	UsingTutorialClickListener(UsingTutorialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openUrl(LegacyApiConfig.TUTORIAL_URL);
	}

}
