/*
 * Forwards clicks on the extended-key pad to the fragment's showExtPad, passing null and the
 * fragment's key grid.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

class BoxIrExtPadClickListener implements View.OnClickListener {
    final RemoteBoxIrFragment fragment;

    BoxIrExtPadClickListener(RemoteBoxIrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showExtPad(null, fragment.keyGrid);
    }
}
