/*
 * After a control response, sets the icon of the STB fragment's TV power button according to
 * whether subPanelSender has IR data. Both branches look up the custom key at position POS_PREFIX
 * + "5" in keyTable. The icon changes only when that key's type is "BINDPOWER": the normal icon
 * when data is present, the freeze icon when it is not.
 */
package com.hzy.tvmao.view.fragment;

import android.text.TextUtils;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.CustomKeyBean;
import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.seldeno.app.gionee.R;

class PowerStateResponseHandler implements ControlCallback {
	final StbRemoteFragment fragment;

	PowerStateResponseHandler(StbRemoteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(ControlResponseBean poller) {
		// A null sender and a sender without IR data both take the else branch and get the freeze
		// icon.
		if (fragment.subPanelSender != null && fragment.subPanelSender.getIrData() != null) {
			CustomKeyBean powerKeyBean = fragment.keyTable.lookup(RemoteKeyUtils.POS_PREFIX + "5");
			if (powerKeyBean != null && TextUtils.equals(powerKeyBean.getKeyType(), "BINDPOWER")) {
				fragment.tvPowerButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.gn_panel_tvonoffbutton, 0, 0);
			}
		} else {
			CustomKeyBean powerKeyBean = fragment.keyTable.lookup(RemoteKeyUtils.POS_PREFIX + "5");
			if (powerKeyBean != null && TextUtils.equals(powerKeyBean.getKeyType(), "BINDPOWER")) {
				fragment.tvPowerButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.gn_panel_tvonoffbutton_freeze, 0, 0);
			}
		}
	}
}
