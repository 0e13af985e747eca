/*
 * Set-top box remote test screen. It inflates its layout into the container and hides the extra
 * pad, numpad button, drawer and power label. On each new IrData it enables power, menu, main
 * page, mute and back, plus the channel and volume pairs and the navigation pad, according to the
 * keys present.
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.hzy.tvmao.view.widget.NavView;
import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.hzy.tvmao.view.widget.TwoKeyView;
import com.seldeno.app.gionee.R;

public class StbRemoteView extends KeyTestWrapper {
    private Context context;
    private View rootView;
    private RemoteKeyStateHelper keyBinder;
    private NavView navPad;

    private View menuView;
    private TextView powerText;
    private View backView;
    private View powerView;
    private View mainPageView;
    private RadioButton numpadButton;
    private TwoKeyView channelView;
    private TwoKeyView volumeView;
    private SlidingDrawer drawer;
    private View muteView;

    public StbRemoteView(Context cxt, LinearLayout body) {
        super();
        // The context is used only to inflate the layout.
        this.context = cxt;
        rootView = View.inflate(context, R.layout.fragment_remote_stb2, null);
        body.addView(rootView);
        initViews();
        // Binds nothing at construction because irData is still null; setIrData does the first
        // binding.
        updateViews();
    }

    @Override
    public void initViews() {
        // Every view used by updateViews must be looked up here first, or the helper receives
        // null.
        powerText = (TextView) rootView.findViewById(R.id.stb_remoter_tv_power);
        drawer = (SlidingDrawer) rootView.findViewById(R.id.remoter_slidingdrawer);
        numpadButton = (RadioButton) rootView.findViewById(R.id.remoter_numpad_btn);
        volumeView = (TwoKeyView) rootView.findViewById(R.id.remoter_twokey_vol);
        navPad = (NavView) rootView.findViewById(R.id.remoter_navpad);
        channelView = (TwoKeyView) rootView.findViewById(R.id.remoter_twokey_channel);
        menuView = rootView.findViewById(R.id.remote_menu);
        muteView = rootView.findViewById(R.id.remoter_mute);
        backView = rootView.findViewById(R.id.remoter_back);
        powerView = rootView.findViewById(R.id.remote_power);
        mainPageView = rootView.findViewById(R.id.stb_remoter_tv_main_page);
        rootView.findViewById(R.id.stb_remoter_tv_ext_pad).setVisibility(View.INVISIBLE);
        numpadButton.setVisibility(View.INVISIBLE);
        drawer.setVisibility(View.INVISIBLE);
        // Only the power label text is hidden; powerView is a different view, and it stays visible
        // and is enabled by key.
        powerText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateViews() {
        if (irData != null) {
            // A new helper per code set means no enabled state carries over from the previous set.
            keyBinder = new RemoteKeyStateHelper(irData.keys);
            keyBinder.setViewEnabled(powerView);
            keyBinder.setViewEnabled(menuView);
            keyBinder.setViewEnabled(mainPageView);
            keyBinder.setViewEnabled(muteView);
            keyBinder.setViewEnabled(backView);
            keyBinder.updateChannelKeys(channelView);
            keyBinder.updateVolumeKeys(volumeView);
            keyBinder.setNavEnables(navPad);
        }
    }
}
