/*
 * Runs after the TV fragment's current code has been applied asynchronously. It builds a
 * RemoteKeyStateHelper from the remote's IR keys and stores it as keyBinder. It then enables or
 * disables power, volume, navigation, home, back, mute, sleep, input and menu controls based on
 * which keys exist.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.seldeno.app.data.IrData;

class RemoteKeysLoadedHandler implements ControlCallback {
	final RemoteTvFragment remoteFragment;

	RemoteKeysLoadedHandler(RemoteTvFragment fragment) {
		this.remoteFragment = fragment;
	}

	@Override
	public void onResponse(ControlResponseBean poller) {
		IrData irData = remoteFragment.remoteControl == null ? null : remoteFragment.remoteControl.getIrData();
		// With no remote or no IR data, keyBinder keeps its previous value, so the drawer close
		// listener may still see null.
		if (irData == null)
			return;
		remoteFragment.keyBinder = new RemoteKeyStateHelper(irData.keys);
		remoteFragment.keyBinder.setViewEnabled(remoteFragment.powerButton);

		remoteFragment.keyBinder.updateVolumeKeysHorizontal(remoteFragment.volumeKeys);

		remoteFragment.keyBinder.setNavEnables(remoteFragment.navPad);

		remoteFragment.keyBinder.setViewEnabled(remoteFragment.homeButton);
		remoteFragment.keyBinder.setViewEnabled(remoteFragment.backButton);
		remoteFragment.keyBinder.setViewEnabled(remoteFragment.muteButton);

		remoteFragment.keyBinder.setViewEnabled(remoteFragment.sleepTouchView);
		remoteFragment.keyBinder.setViewEnabled(remoteFragment.inputTouchView);
		remoteFragment.keyBinder.setViewEnabled(remoteFragment.menuTouchView);
	}
}
