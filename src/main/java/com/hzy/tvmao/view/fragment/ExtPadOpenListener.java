/*
 * Opens AcRemoteFragment2's extension pad dialog on its prepared grid, with no key hint.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

class ExtPadOpenListener implements View.OnClickListener {
    final AcRemoteFragment2 owner;

    ExtPadOpenListener(AcRemoteFragment2 fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.showExtPad(null, owner.extPadGridView);
    }
}
