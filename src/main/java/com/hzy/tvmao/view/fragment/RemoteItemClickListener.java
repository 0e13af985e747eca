/*
 * Opens RemoteMainActivity for a tapped row of the remote list, passing the device's type in a
 * bundle under RemoteMainActivity.EXTRA_TYPE.
 */
package com.hzy.tvmao.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.utils.navigation.AppStackManager;
import com.hzy.tvmao.view.activity.RemoteMainActivity;

class RemoteItemClickListener implements AdapterView.OnItemClickListener {
    final RemoteListFragment fragment;

    RemoteItemClickListener(RemoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // The row position indexes the fragment's remotes list directly; this matches because the
        // adapter is filled from that same list and no header rows are added to the list view.
        Device remote = fragment.remotes.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt(RemoteMainActivity.EXTRA_TYPE, remote.getType());
        AppStackManager.getInstance().startActivity(fragment.getActivity(),
                RemoteMainActivity.class, bundle);
    }
}
