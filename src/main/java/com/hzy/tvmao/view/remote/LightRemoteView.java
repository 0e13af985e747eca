/*
 * Light remote test screen. The constructor inflates the light layout into the given container,
 * looks up the power, on, off and four numbered key views, and hides the sliding drawer. It then
 * enables each view according to whether the current IrData holds that key. Because irData is
 * still null during construction, the first real binding happens when setIrData is called.
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;

public class LightRemoteView extends KeyTestWrapper {
    private View rootView;
    private RemoteKeyStateHelper keyBinder;
    private TextView powerText;
    private TextView powerOnText;
    private TextView powerOffText;
    private TextView key1Text;
    private TextView key2Text;
    private TextView key3Text;
    private TextView key4Text;


    private SlidingDrawer drawer;

    public LightRemoteView(Context cxt, LinearLayout body) {
        super();
        rootView = View.inflate(cxt, R.layout.fragment_remote_light, null);
        body.addView(rootView);
        initViews();
        updateViews();
    }

    @Override
    public void initViews() {
        powerText = (TextView) rootView.findViewById(R.id.light_remote_power);
        powerOnText = (TextView) rootView.findViewById(R.id.light_remote_power_on);
        powerOffText = (TextView) rootView.findViewById(R.id.light_remote_power_off);
        key1Text = (TextView) rootView.findViewById(R.id.light_remote_1);
        key2Text = (TextView) rootView.findViewById(R.id.light_remote_2);
        key3Text = (TextView) rootView.findViewById(R.id.light_remote_3);
        key4Text = (TextView) rootView.findViewById(R.id.light_remote_4);
        drawer = (SlidingDrawer) rootView.findViewById(R.id.remoter_slidingdrawer);
        // 灯 默认不显示菜单
        drawer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateViews() {
        if (irData != null) {
            bindKeys(irData.keys);
        }
    }

    /**
     * A fresh RemoteKeyStateHelper is built for each code set, so enabled states reflect only the
     * new keys; all seven key views are handed to it.
     */
    private void bindKeys(ArrayList<IrKey> keys) {
        keyBinder = new RemoteKeyStateHelper(keys);
        keyBinder.setViewEnabled(powerText);
        keyBinder.setViewEnabled(powerOnText);
        keyBinder.setViewEnabled(powerOffText);
        keyBinder.setViewEnabled(key1Text);
        keyBinder.setViewEnabled(key2Text);
        keyBinder.setViewEnabled(key3Text);
        keyBinder.setViewEnabled(key4Text);
    }

    /**
     * Repeats the base steps in the same order: pressed keys are cleared before the swap, so a
     * later resolveFid never mixes keys from two code sets.
     */
    @Override
    public void setIrData(IrData irData) {
        clearPressedKeys();
        this.irData = irData;
        updateViews();
    }
}
