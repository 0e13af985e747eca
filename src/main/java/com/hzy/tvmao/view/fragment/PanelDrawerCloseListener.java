/*
 * Restores the STB fragment's drawer handle when the drawer closes: expand icon, transparent
 * background, and the number-pad button shown again.
 */
package com.hzy.tvmao.view.fragment;

import android.graphics.Color;
import android.view.View;

import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.seldeno.app.gionee.R;

class PanelDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
	final StbRemoteFragment fragment;

	PanelDrawerCloseListener(StbRemoteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDrawerClosed() {
		fragment.handleView.setImageResource(R.drawable.remoter_sdrawer_expand);
		fragment.handleView.setBackgroundColor(Color.TRANSPARENT);
		// The number-pad button is always shown here, whether or not the remote has number keys.
		fragment.numPadButton.setVisibility(View.VISIBLE);
	}
}
