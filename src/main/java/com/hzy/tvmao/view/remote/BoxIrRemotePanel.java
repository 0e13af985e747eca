/*
 * Set-top-box IR panel. It inflates its layout into the host view and hides the numpad button and
 * sliding drawer. After the base loads the key cache, it tags four keys with position numbers and
 * binds them from that cache.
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

/**
 * 机顶盒遥控器面板<br>
 *
 */
public class BoxIrRemotePanel extends RemotePanel {
    private TextView powerText;
    private TextView backText;
    private View homeView;
    private View menuView;
    private SlidingDrawer drawer;
    private RadioButton numpadButton;

    public BoxIrRemotePanel(Context context, View view) {
        super(context, view);
    }

    @Override
    public void initViews() {
        // The host view passed to the constructor must be a ViewGroup, or this cast throws.
        View.inflate(getContext(), R.layout.fragment_remote_box_ir2, (ViewGroup)getView());
        powerText = (TextView) getView().findViewById(R.id.box_ir_remoter_tv_power);
        drawer = (SlidingDrawer) getView().findViewById(R.id.remoter_slidingdrawer);
        numpadButton = (RadioButton) getView().findViewById(R.id.box_ir_remoter_numpad_btn);
        numpadButton.setVisibility(View.INVISIBLE);
        drawer.setVisibility(View.INVISIBLE);
        backText = (TextView) getView().findViewById(R.id.box_ir_remoter_back);
        homeView = getView().findViewById(R.id.remote_home);
        menuView = getView().findViewById(R.id.remote_menu);
    }

    @Override
    public void initData() {
        // Must come first: refreshTags binds from keyCache, which the base initData builds.
        super.initData();
        refreshTags();
    }

    @Override
    public void refreshTags() {
        // Each tag is POS_PREFIX plus a position: back 1, home 2, menu 3, power 4, so back gets
        // POS_PREFIX + "1".
        backText.setTag(RemoteKeyUtils.POS_PREFIX + "1");
        homeView.setTag(RemoteKeyUtils.POS_PREFIX + "2");
        menuView.setTag(RemoteKeyUtils.POS_PREFIX + "3");
        powerText.setTag(RemoteKeyUtils.POS_PREFIX + "4");

        backText.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        homeView.setBackgroundResource(R.drawable.replace_remote_bg);
        menuView.setBackgroundResource(R.drawable.replace_remote_bg);
        powerText.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        // Binding happens after tagging. Re-running this method binds from the current keyCache,
        // including entries that saveKey wrote.
        RemoteKeyUtils.bindRemoteKey(keyCache, backText, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, homeView, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, menuView, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, powerText, false);
    }


}
