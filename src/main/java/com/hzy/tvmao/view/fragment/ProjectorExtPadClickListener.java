/*
 * Click listener that asks its fragment to show the extended key grid, passing the fragment's
 * extPad and a null first argument.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

class ProjectorExtPadClickListener implements View.OnClickListener {
    final ProjectorRemoteFragment fragment;

    ProjectorExtPadClickListener(ProjectorRemoteFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        fragment.showExtPad(null, fragment.extPad);
    }
}
