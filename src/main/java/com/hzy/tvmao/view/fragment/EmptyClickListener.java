/*
 * A click listener whose onClick does nothing, given to the delete-remote dialog so that its
 * button triggers no follow-up action here.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final DeleteDeviceClickListener parent;

    EmptyClickListener(DeleteDeviceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {

    }
}
