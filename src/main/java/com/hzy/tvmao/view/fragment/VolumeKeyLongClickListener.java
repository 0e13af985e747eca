/*
 * On a long press of the horizontal volume control, sends the key named by the pressed view's tag
 * through the TV fragment. The fragment ignores it until a remote is loaded.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

import com.hzy.tvmao.view.widget.TwoKeyViewHorizontal;

class VolumeKeyLongClickListener implements TwoKeyViewHorizontal.OnTwoKeyLongClickListener {
	final RemoteTvFragment remoteFragment;

	VolumeKeyLongClickListener(RemoteTvFragment fragment) {
		this.remoteFragment = fragment;
	}

	@Override
	public void onTwoKeyLongClickListener(View v) {
		String key = (String) v.getTag();
		remoteFragment.sendKey(key);
	}
}
