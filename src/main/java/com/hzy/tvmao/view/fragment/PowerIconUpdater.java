/*
 * Callback run once the default code has been applied. It updates the power button icon only when
 * the custom key at position prefix plus "4" is bound as BINDPOWER. If there is no default remote
 * or it has no IR data, the frozen icon is shown; otherwise the normal one is. When that key is
 * missing or bound to something else, the icon is left unchanged.
 */
package com.hzy.tvmao.view.fragment;

import android.text.TextUtils;

import com.hzy.tvmao.control.ControlCallback;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.CustomKeyBean;
import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.seldeno.app.gionee.R;

class PowerIconUpdater implements ControlCallback {
    final RemoteBoxIrFragment fragment;

    PowerIconUpdater(RemoteBoxIrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ControlResponseBean responseBean) {
        CustomKeyBean k5 = fragment.keyMap.lookup(RemoteKeyUtils.POS_PREFIX + "4");
        if (null == fragment.subRemote
                || null == fragment.subRemote.getIrData()) {
            if (null != k5 && TextUtils.equals(k5.getKeyType(), "BINDPOWER")) {
                fragment.powerButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.gn_panel_tvonoffbutton_freeze, 0, 0);
            }

        } else {
            if (null != k5 && TextUtils.equals(k5.getKeyType(), "BINDPOWER")) {
                fragment.powerButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.gn_panel_tvonoffbutton, 0, 0);
            }
        }
    }
}
