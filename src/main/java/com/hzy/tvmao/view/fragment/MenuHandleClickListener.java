/*
 * Opens the set-top-box remote's sliding key drawer, through the fragment's drawer field, when the
 * handle image is tapped.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

class MenuHandleClickListener implements View.OnClickListener {
    final StbRemoteFragment fragment;

    MenuHandleClickListener(StbRemoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.drawer.open();
    }
}
