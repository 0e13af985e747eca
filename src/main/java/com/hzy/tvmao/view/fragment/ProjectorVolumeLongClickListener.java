/*
 * Long-click handler for the volume pair: it sends the key name held in the pressed view's tag
 * through the fragment's sendKey, which does nothing without a loaded IR sender.
 */
package com.hzy.tvmao.view.fragment;

import android.view.View;

import com.hzy.tvmao.view.widget.TwoKeyView.OnTwoKeyLongClickListener;

class ProjectorVolumeLongClickListener implements OnTwoKeyLongClickListener {
    final ProjectorRemoteFragment fragment;

    ProjectorVolumeLongClickListener(ProjectorRemoteFragment f) {
        fragment = f;
    }

    @Override
    public void onTwoKeyLongClickListener(View view) {

        String ts = (String) view.getTag();
        fragment.sendKey(ts);
    }
}
