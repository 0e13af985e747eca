/*
 * TV remote panel. It inflates its layout into the host view and hides the numpad button and
 * sliding drawer. Once the base has built the key cache, it tags input, menu, back, home and mute
 * with positions 1 to 5, sets their backgrounds and binds each with bindRemoteKey.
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

public class Tv2RemotePanel extends RemotePanel{
    private RadioButton numpadButton;
    private SlidingDrawer drawer;
    private View homeView;
    private View muteView;
    private TextView backButton;
    private TextView inputText;
    private TextView menuButton;

    public Tv2RemotePanel(Context context, View view) {
        super(context, view);
    }

    @Override
    public void initViews() {
        // The host view must be a ViewGroup for this cast to succeed.
        View.inflate(getContext(), R.layout.fragment_remote_tv2, (ViewGroup)getView());
        drawer = (SlidingDrawer) getView().findViewById(R.id.remoter_slidingdrawer);
        numpadButton = (RadioButton) getView().findViewById(R.id.remoter_numpad_btn);
        numpadButton.setVisibility(View.INVISIBLE);
        // INVISIBLE hides the drawer and numpad button while keeping their layout space.
        drawer.setVisibility(View.INVISIBLE);
        inputText = (TextView) getView().findViewById(R.id.input);
        menuButton = (TextView) getView().findViewById(R.id.tv_remoter_menu);
        backButton = (TextView) getView().findViewById(R.id.tv_remote_back);
        homeView = getView().findViewById(R.id.remote_home);
        muteView = getView().findViewById(R.id.remote_mute);
    }

    @Override
    public void initData() {
        // Must come before refreshTags, which binds from the keyCache this call rebuilds.
        super.initData();
        refreshTags();
    }

    @Override
    public void refreshTags() {
        // Input is position 1, menu 2, back 3, home 4, mute 5, so home's tag is POS_PREFIX + "4".
        inputText.setTag(RemoteKeyUtils.POS_PREFIX + "1");
        menuButton.setTag(RemoteKeyUtils.POS_PREFIX + "2");
        backButton.setTag(RemoteKeyUtils.POS_PREFIX + "3");
        homeView.setTag(RemoteKeyUtils.POS_PREFIX + "4");
        muteView.setTag(RemoteKeyUtils.POS_PREFIX + "5");

        // Input, menu and back take the rectangular background; home and mute take the other one.
        inputText.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        menuButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        homeView.setBackgroundResource(R.drawable.replace_remote_bg);
        backButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        muteView.setBackgroundResource(R.drawable.replace_remote_bg);

        RemoteKeyUtils.bindRemoteKey(keyCache, inputText, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, menuButton, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, backButton, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, homeView, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, muteView, false);
    }
}
