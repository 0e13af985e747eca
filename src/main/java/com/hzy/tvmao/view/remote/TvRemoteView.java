/*
 * TV remote test screen. It inflates the TV layout into the container and hides the extra pad,
 * numpad button and drawer. On each new IrData it enables power, home, back, mute, sleep, input
 * and menu, the horizontal volume pair and the navigation pad, according to the keys present. Key
 * taps and IR sending come from KeyTestWrapper.
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.hzy.tvmao.view.widget.NavView;
import com.hzy.tvmao.view.widget.TwoKeyViewHorizontal;
import com.seldeno.app.gionee.R;

public class TvRemoteView extends KeyTestWrapper {
    private RemoteKeyStateHelper keyBinder;
    private View rootView;
    private Context context;
    private NavView navPad;

    private TextView powerText;
    private TextView menuText;
    private TextView backText;
    private TwoKeyViewHorizontal volumeView;
    private TextView muteText;
    private TextView inputText;
    private TextView sleepText;
    private TextView homeText;

    public TvRemoteView(Context cxt, LinearLayout body) {
        super();
        this.context = cxt;
        rootView = View.inflate(context, R.layout.fragment_remote_tv2, null);
        body.addView(rootView);
        initViews();
        // irData starts null, so this binds nothing until setIrData supplies a code set.
        updateViews();

    }

    @Override
    public void initViews() {
        volumeView = (TwoKeyViewHorizontal) rootView.findViewById(R.id.remoter_twokey_anther_vol);
        navPad = (NavView) rootView.findViewById(R.id.remoter_navpad);
        powerText = (TextView) rootView.findViewById(R.id.power);
        menuText = (TextView) rootView.findViewById(R.id.tv_remoter_menu);
        muteText = (TextView) rootView.findViewById(R.id.remote_mute);
        homeText = (TextView) rootView.findViewById(R.id.remote_home);
        backText = (TextView) rootView.findViewById(R.id.tv_remote_back);
        inputText = (TextView) rootView.findViewById(R.id.input);
        sleepText = (TextView) rootView.findViewById(R.id.stb_remoter_tv_sleep);
        // These three views are looked up only to hide them, so no fields are kept for them.
        rootView.findViewById(R.id.stb_remoter_tv_ext_pad).setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.remoter_numpad_btn).setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.remoter_slidingdrawer).setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateViews() {
        if (irData != null) {
            // The helper is rebuilt for each code set, so only the new keys decide what is
            // enabled.
            keyBinder = new RemoteKeyStateHelper(irData.keys);
            keyBinder.setViewEnabled(powerText);
            // The volume control is the horizontal variant, so it needs this matching helper
            // method rather than updateVolumeKeys.
            keyBinder.updateVolumeKeysHorizontal(volumeView);
            keyBinder.setNavEnables(navPad);
            keyBinder.setViewEnabled(homeText);
            keyBinder.setViewEnabled(backText);
            keyBinder.setViewEnabled(muteText);
            keyBinder.setViewEnabled(sleepText);
            keyBinder.setViewEnabled(inputText);
            keyBinder.setViewEnabled(menuText);
        }
    }
}
