/*
 * Callback for the fan remote's async code load. It takes the loaded IR data from the remote, then
 * builds the fragment's key highlighter over its keys and passes it five buttons. The response
 * itself is not checked; a null result leaves the buttons untouched.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;

class FanRemoteLoadListener implements ControlCallback {
	final FanRemoteFragment fragment;

	FanRemoteLoadListener(FanRemoteFragment fanRemoteFragment) {
		fragment = fanRemoteFragment;
	}

	@Override
	public void onResponse(ControlResponseBean responseData) {
		// remoteController is non-null here, because the load is only started when it is set.
		fragment.irData = fragment.remoteController.getIrData();
		if (fragment.irData == null) {
			return;
		}
		fragment.keyHighlighter = new RemoteKeyStateHelper(fragment.irData.keys);
		fragment.keyHighlighter.setViewEnabled(fragment.powerView);
		fragment.keyHighlighter.setViewEnabled(fragment.timingView);
		fragment.keyHighlighter.setViewEnabled(fragment.swingView);
		fragment.keyHighlighter.setViewEnabled(fragment.speedView);
		fragment.keyHighlighter.setViewEnabled(fragment.swingModeView);

	}
}
