/*
 * Projector remote panel. It inflates its layout into the host view and hides the numpad button
 * and sliding drawer. After the base builds the key cache, it tags menu as position 1 and back as
 * 2, gives both the rectangular background and binds them with bindRemoteKey.
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.seldeno.app.gionee.R;

public class ProjectorRemotePanel extends RemotePanel {
    private TextView menuButton;
    private TextView backButton;
    private SlidingDrawer drawer;
    private RadioButton numpadButton;

    public ProjectorRemotePanel(Context context, View view) {
        super(context, view);
    }

    @Override
    public void initViews() {
        // The host view must be a ViewGroup for this cast to succeed.
        View.inflate(getContext(), R.layout.fragment_remote_projector, (ViewGroup)getView());
        numpadButton = (RadioButton) getView().findViewById(R.id.projector_remoter_numpad_btn);
        drawer = (SlidingDrawer) getView().findViewById(R.id.remoter_slidingdrawer);
        numpadButton.setVisibility(View.INVISIBLE);
        drawer.setVisibility(View.INVISIBLE);
        backButton = (TextView) getView().findViewById(R.id.projector_remote_back);
        menuButton = (TextView) getView().findViewById(R.id.projector_remote_menu);
    }

    @Override
    public void initData() {
        // Must run before refreshTags so that keyCache holds the device's custom keys when
        // binding.
        super.initData();
        refreshTags();
    }

    @Override
    public void refreshTags() {
        // Menu is numbered before back, even though back is looked up first in initViews.
        menuButton.setTag(RemoteKeyUtils.POS_PREFIX + "1");
        backButton.setTag(RemoteKeyUtils.POS_PREFIX + "2");
        menuButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        backButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        RemoteKeyUtils.bindRemoteKey(keyCache, menuButton, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, backButton, false);
    }
}
