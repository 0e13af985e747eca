/*
 * Opens the channel list editor and then finishes the create activity that owns the parent
 * listener, so the create screen is closed.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.hzy.tvmao.utils.navigation.AppStackManager;

class OpenEditorClickListener implements OnClickListener {

	final ChannelListCreateClickListener parent;
	
	OpenEditorClickListener(ChannelListCreateClickListener _parent) {
		parent = _parent;
	}
	
	@Override
	public void onClick(View v) {
		AppStackManager.getInstance().startActivity(parent.activity, ChannelListEditorActivityV2.class);
		parent.activity.finish();
	}

}
