/*
 * Click handler for the bottom remote area: it opens RemoteMainActivity for the bound remote and
 * passes the remote's id in a Bundle.
 */
package com.hzy.tvmao.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.view.activity.RemoteMainActivity;

class OpenRemoteClickListener implements View.OnClickListener {
    final StbRemoteFragment2 owner;

    OpenRemoteClickListener(StbRemoteFragment2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // remoteId is -1 when no device is bound (loadBrand sets it so), and then the tap does
        // nothing.
        if (owner.remoteId != -1) {
            Bundle args = new Bundle();
            args.putInt(RemoteMainActivity.a, owner.remoteId);
            AppStackManager.getInstance().startActivity(owner.getActivity(), RemoteMainActivity.class, args);
        }
    }
}
