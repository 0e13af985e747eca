/*
 * On a long press of a two-key control in the STB fragment, sends the key named by the pressed
 * view's tag through the fragment.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

import com.hzy.tvmao.view.widget.TwoKeyView;

class RemoteKeyLongClickListener implements TwoKeyView.OnTwoKeyLongClickListener {
	final StbRemoteFragment fragment;

	RemoteKeyLongClickListener(StbRemoteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTwoKeyLongClickListener(View view) {
		String key = (String) view.getTag();
		fragment.sendKey(key);
	}
}
