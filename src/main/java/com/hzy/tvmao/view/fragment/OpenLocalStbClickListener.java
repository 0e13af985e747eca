/*
 * Click handler for the set-top box name text. It opens LocalStbActivity through AppStackManager,
 * using the activity of the owning fragment as the starting point.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.view.activity.LocalStbActivity;

class OpenLocalStbClickListener implements View.OnClickListener {
    final StbRemoteFragment2 owner;

    OpenLocalStbClickListener(StbRemoteFragment2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppStackManager.getInstance()
                .startActivity(owner.getActivity(), LocalStbActivity.class);
    }
}
