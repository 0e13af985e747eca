/*
 * Projector remote test screen: it inflates the projector layout into the container and hides the
 * drawer and the extra pad. On each new IrData it enables power, signal, menu and back, plus the
 * zoom pair, the volume pair and the navigation pad, according to the keys present. Taps and IR
 * sending come from KeyTestWrapper.
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.hzy.tvmao.view.widget.NavView;
import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.hzy.tvmao.view.widget.TwoKeyView;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;

public class ProjectorRemoteView extends KeyTestWrapper {
    private View rootView;
    private RemoteKeyStateHelper keyBinder;
    private NavView navPad;
    private TextView powerText;
    private TextView signalText;
    private TextView menuText;
    private TextView backText;
    private TwoKeyView zoomView;
    private TwoKeyView volumeView;
    private SlidingDrawer drawer;

    public ProjectorRemoteView(Context cxt, LinearLayout body) {
        super();
        rootView = View.inflate(cxt, R.layout.fragment_remote_projector, null);
        body.addView(rootView);
        initViews();
        // irData is null on a fresh object, so this call binds nothing; keys are bound once
        // setIrData supplies a code set.
        updateViews();
    }

    @Override
    public void initViews() {
        // initViews must run before updateViews, because bindKeys hands these fields to the helper
        // and they stay null until they are looked up here.
        backText = (TextView) rootView.findViewById(R.id.projector_remote_back);
        menuText = (TextView) rootView.findViewById(R.id.projector_remote_menu);
        navPad = (NavView) rootView.findViewById(R.id.remoter_navpad);
        powerText = (TextView) rootView.findViewById(R.id.projector_remote_power);
        signalText = (TextView) rootView.findViewById(R.id.projector_remote_signal);
        zoomView = (TwoKeyView) rootView.findViewById(R.id.remoter_twokey_zoom);
        volumeView = (TwoKeyView) rootView.findViewById(R.id.remoter_twokey_anther_vol);
        drawer = (SlidingDrawer) rootView.findViewById(R.id.remoter_slidingdrawer);
        drawer.setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.projector_remote_extpad).setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateViews() {
        if (irData != null) {
            bindKeys(irData.keys);
        }
    }

    /**
     * A new helper is built for every code set and keeps no state from the previous one. Paired
     * and directional controls go through their own helper methods rather than setViewEnabled.
     */
    private void bindKeys(ArrayList<IrKey> keys) {
        keyBinder = new RemoteKeyStateHelper(keys);
        keyBinder.setViewEnabled(powerText);
        keyBinder.setViewEnabled(signalText);
        keyBinder.setViewEnabled(menuText);
        keyBinder.setViewEnabled(backText);
        keyBinder.updateZoomKeys(zoomView);
        keyBinder.updateVolumeKeys(volumeView);
        keyBinder.setNavEnables(navPad);
    }
}
