/*
 * Opens the STB fragment's extended key pad grid when the panel button is clicked.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

class RemotePanelClickListener implements View.OnClickListener {
	final StbRemoteFragment fragment;

	RemotePanelClickListener(StbRemoteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showExtPad(null, fragment.extPadGrid);
	}
}
