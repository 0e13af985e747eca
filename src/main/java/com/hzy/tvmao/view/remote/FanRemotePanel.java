/*
 * Fan remote panel. It inflates its layout into the host view and hides the sliding drawer. After
 * the base builds the key cache, it tags four keys with positions 1 to 4, gives them the
 * rectangular background and binds them.
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.seldeno.app.gionee.R;

public class FanRemotePanel extends RemotePanel {
    private TextView timingButton;
    private TextView swingButton;
    private TextView speedButton;
    private TextView swingModeButton;
    private SlidingDrawer drawer;

    public FanRemotePanel(Context context, View view) {
        super(context, view);
    }

    @Override
    public void initViews() {
        // The host view must be a ViewGroup for this cast to succeed.
        View.inflate(getContext(), R.layout.fragment_remote_fan, (ViewGroup)getView());
        timingButton = (TextView) getView().findViewById(R.id.fan_remote_timing);
        swingButton = (TextView) getView().findViewById(R.id.fan_remote_swing);
        speedButton = (TextView) getView().findViewById(R.id.fan_remote_speed);
        swingModeButton = (TextView) getView().findViewById(R.id.fan_remote_swing_mode);
        drawer = (SlidingDrawer) getView().findViewById(R.id.remoter_slidingdrawer);
        drawer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        // Runs before refreshTags so that keyCache is built by the time the bindings read it.
        super.initData();
        refreshTags();
    }

    @Override
    public void refreshTags() {
        // Positions are timing 1, swing 2, speed 3, swing mode 4; for example, speed's tag is
        // POS_PREFIX + "3".
        timingButton.setTag(RemoteKeyUtils.POS_PREFIX + "1");
        swingButton.setTag(RemoteKeyUtils.POS_PREFIX + "2");
        speedButton.setTag(RemoteKeyUtils.POS_PREFIX + "3");
        swingModeButton.setTag(RemoteKeyUtils.POS_PREFIX + "4");

        timingButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        swingButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        speedButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        swingModeButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);

        // Timing uses bindRemoteKey, while the other three use bindKeyText.
        RemoteKeyUtils.bindRemoteKey(keyCache, timingButton, false);
        RemoteKeyUtils.bindKeyText(keyCache, swingButton, false);
        RemoteKeyUtils.bindKeyText(keyCache, speedButton, false);
        RemoteKeyUtils.bindKeyText(keyCache, swingModeButton, false);
    }
}
