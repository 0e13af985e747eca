/*
 * A remote panel with two active buttons, menu and mute. initViews inflates the layout into the
 * view from getView() and hides the numpad button and the drawer. initData then tags both buttons
 * and binds them through RemoteKeyUtils using the inherited keyCache.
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

public class AvRemotePanel extends RemotePanel {

    private TextView muteButton;
    private TextView menuButton;

    private SlidingDrawer drawer;
    private RadioButton numpadButton;

    public AvRemotePanel(Context context, View entryView) {
        super(context, entryView);
    }

    @Override
    public void initViews() {
        View rootView = getView();
        View.inflate(getContext(), R.layout.fragment_remote_av, (ViewGroup) rootView);
        menuButton = rootView.findViewById(R.id.av_remote_menu);
        muteButton = rootView.findViewById(R.id.av_remote_mute);
        numpadButton = rootView.findViewById(R.id.av_remoter_numpad_btn);
        drawer = rootView.findViewById(R.id.remoter_slidingdrawer);
        // INVISIBLE hides the numpad button and the drawer but keeps their space in the layout.
        numpadButton.setVisibility(View.INVISIBLE);
        drawer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        // The superclass setup runs first, then refreshTags passes keyCache to the key binding.
        super.initData();
        refreshTags();
    }

    @Override
    public void refreshTags() {
        // Each tag is the position prefix plus a slot number, so menu is slot 1 and mute is slot
        // 2. The tags are set before each button is passed to bindRemoteKey.
        menuButton.setTag(RemoteKeyUtils.POS_PREFIX + "1");
        muteButton.setTag(RemoteKeyUtils.POS_PREFIX + "2");


        menuButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        muteButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        RemoteKeyUtils.bindRemoteKey(keyCache, menuButton, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, muteButton, false);
    }
}
