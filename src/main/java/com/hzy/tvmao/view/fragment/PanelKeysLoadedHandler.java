/*
 * Runs once the STB fragment's key sender has applied its code. It reads the sender's IR data and
 * builds a RemoteKeyStateHelper from its keys, storing it on the fragment as keyPanelHelper. The
 * helper then enables or disables the channel, volume, navigation, power, menu, back, mute and
 * main-page controls.
 */
package com.hzy.tvmao.view.fragment;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.seldeno.app.data.IrData;

class PanelKeysLoadedHandler implements ControlCallback {
	final StbRemoteFragment fragment;

	PanelKeysLoadedHandler(StbRemoteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(ControlResponseBean poller) {
		IrData irData = fragment.keySender.getIrData();
		// Missing data or a missing key list leaves keyPanelHelper and all control states as they
		// were.
		if (irData == null || irData.keys == null) {
			return;
		}

		fragment.keyPanelHelper = new RemoteKeyStateHelper(irData.keys);
		fragment.keyPanelHelper.updateChannelKeys(fragment.channelKeys);
		fragment.keyPanelHelper.updateVolumeKeys(fragment.volumeKeys);
		fragment.keyPanelHelper.setNavEnables(fragment.navView);

		fragment.keyPanelHelper.setViewEnabled(fragment.powerButton);
		fragment.keyPanelHelper.setViewEnabled(fragment.menuButton);
		fragment.keyPanelHelper.setViewEnabled(fragment.backButton);
		fragment.keyPanelHelper.setViewEnabled(fragment.muteButton);
		fragment.keyPanelHelper.setViewEnabled(fragment.mainPageButton);
	}
}
