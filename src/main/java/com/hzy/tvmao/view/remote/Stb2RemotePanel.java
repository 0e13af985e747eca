/*
 * Set-top-box remote panel on a LinearLayout host. It inflates its layout and hides the numpad
 * button and sliding drawer. After the base builds the key cache, it tags menu, mute, back and
 * power with positions, sets their backgrounds and binds them with bindRemoteKey.
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.seldeno.app.gionee.R;

public class Stb2RemotePanel extends RemotePanel {
    private TextView powerButton;
    private RadioButton numpadButton;
    private SlidingDrawer drawer;
    private TextView menuButton;
    private View muteView;
    private View backView;

    /**
     * Takes a LinearLayout, which satisfies the ViewGroup cast in initViews.
     */
    public Stb2RemotePanel(Context context, LinearLayout view) {
        super(context, view);
    }

    @Override
    public void initViews() {
        View.inflate(getContext(), R.layout.fragment_remote_stb2, (ViewGroup)getView());
        powerButton = (TextView) getView().findViewById(R.id.stb_remoter_tv_power);
        drawer = (SlidingDrawer) getView().findViewById(R.id.remoter_slidingdrawer);
        numpadButton = (RadioButton) getView().findViewById(R.id.remoter_numpad_btn);
        numpadButton.setVisibility(View.INVISIBLE);
        drawer.setVisibility(View.INVISIBLE);
        menuButton = (TextView) getView().findViewById(R.id.remote_menu);
        muteView = getView().findViewById(R.id.remoter_mute);
        backView = getView().findViewById(R.id.remoter_back);
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after super.initData so that the bindings see the freshly built keyCache.
        refreshTags();
    }

    @Override
    public void refreshTags() {
        // Positions are menu 1, mute 3, back 4, power 5; no view here is tagged with position 2.
        menuButton.setTag(RemoteKeyUtils.POS_PREFIX + "1");
        muteView.setTag(RemoteKeyUtils.POS_PREFIX + "3");
        backView.setTag(RemoteKeyUtils.POS_PREFIX + "4");
        powerButton.setTag(RemoteKeyUtils.POS_PREFIX + "5");

        // Only menu takes the rectangular background; mute, back and power take the other one.
        menuButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        muteView.setBackgroundResource(R.drawable.replace_remote_bg);
        backView.setBackgroundResource(R.drawable.replace_remote_bg);
        powerButton.setBackgroundResource(R.drawable.replace_remote_bg);

        RemoteKeyUtils.bindRemoteKey(keyCache, menuButton, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, muteView, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, backView, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, powerButton, false);
    }
}
