/*
 * DVD remote panel. It inflates its layout into the host view and hides the numpad button and
 * sliding drawer. Once the base has built the key cache, it gives ten keys position tags,
 * backgrounds and bindings. The three text keys (eject, menu, mute) use the rectangular background
 * and bindRemoteKey. The seven transport image keys use the other background and bindKeyImage.
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.seldeno.app.gionee.R;

public class DvdRemotePanel extends RemotePanel {

    private TextView ejectButton;
    private TextView muteButton;
    private TextView menuButton;

    private View playButton;
    private View pauseButton;
    private View stopButton;
    private View rewindButton;
    private View fastForwardButton;
    private View previousButton;
    private View nextButton;
    private SlidingDrawer drawer;
    private RadioButton numpadButton;

    public DvdRemotePanel(Context context, View view) {
        super(context, view);
    }

    @Override
    public void initViews() {
        // Requires the host view to be a ViewGroup, or this cast throws.
        View.inflate(getContext(), R.layout.fragment_remote_dvd, (ViewGroup)getView());
        ejectButton = (TextView) getView().findViewById(R.id.dvd_remote_eject);
        menuButton = (TextView) getView().findViewById(R.id.dvd_remote_menu);
        muteButton = (TextView) getView().findViewById(R.id.dvd_remote_mute);

        // The seven transport keys are looked up as ImageView but kept in View fields. refreshTags
        // binds them with bindKeyImage rather than bindRemoteKey.
        playButton = (ImageView) getView().findViewById(R.id.dvd_remote_play);
        stopButton = (ImageView) getView().findViewById(R.id.dvd_remote_stop);
        pauseButton = (ImageView) getView().findViewById(R.id.dvd_remote_pause);
        rewindButton = (ImageView) getView().findViewById(R.id.dvd_remote_rewind);
        fastForwardButton = (ImageView) getView().findViewById(R.id.dvd_remote_fast_forward);
        previousButton = (ImageView) getView().findViewById(R.id.dvd_remote_previous);
        nextButton = (ImageView) getView().findViewById(R.id.dvd_remote_next);
        drawer = (SlidingDrawer) getView().findViewById(R.id.remoter_slidingdrawer);
        numpadButton = (RadioButton) getView().findViewById(R.id.dvd_remoter_numpad_btn);
        // INVISIBLE hides the view but keeps its space in the layout.
        numpadButton.setVisibility(View.INVISIBLE);

        drawer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        // Order matters: refreshTags reads keyCache, which super.initData replaces with the
        // current device's custom keys.
        super.initData();
        refreshTags();
    }

    @Override
    public void refreshTags() {
        // Positions run 1 to 10 in this order: eject, menu, mute, play, pause, stop, rewind, fast
        // forward, previous, next. So next's tag is POS_PREFIX + "10".
        ejectButton.setTag(RemoteKeyUtils.POS_PREFIX + "1");
        menuButton.setTag(RemoteKeyUtils.POS_PREFIX + "2");
        muteButton.setTag(RemoteKeyUtils.POS_PREFIX + "3");
        playButton.setTag(RemoteKeyUtils.POS_PREFIX + "4");
        pauseButton.setTag(RemoteKeyUtils.POS_PREFIX + "5");
        stopButton.setTag(RemoteKeyUtils.POS_PREFIX + "6");
        rewindButton.setTag(RemoteKeyUtils.POS_PREFIX + "7");
        fastForwardButton.setTag(RemoteKeyUtils.POS_PREFIX + "8");
        previousButton.setTag(RemoteKeyUtils.POS_PREFIX + "9");
        nextButton.setTag(RemoteKeyUtils.POS_PREFIX + "10");

        // Text keys take the rectangular background; image keys take the other one.
        ejectButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        menuButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        muteButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        playButton.setBackgroundResource(R.drawable.replace_remote_bg);
        pauseButton.setBackgroundResource(R.drawable.replace_remote_bg);
        stopButton.setBackgroundResource(R.drawable.replace_remote_bg);
        rewindButton.setBackgroundResource(R.drawable.replace_remote_bg);
        fastForwardButton.setBackgroundResource(R.drawable.replace_remote_bg);
        previousButton.setBackgroundResource(R.drawable.replace_remote_bg);
        nextButton.setBackgroundResource(R.drawable.replace_remote_bg);

        // Re-running refreshTags binds from whatever keyCache holds at that time, so entries
        // saveKey stored are included.
        RemoteKeyUtils.bindRemoteKey(keyCache, ejectButton, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, menuButton, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, muteButton, false);
        RemoteKeyUtils.bindKeyImage(keyCache, playButton, false);
        RemoteKeyUtils.bindKeyImage(keyCache, pauseButton, false);
        RemoteKeyUtils.bindKeyImage(keyCache, stopButton, false);
        RemoteKeyUtils.bindKeyImage(keyCache, rewindButton, false);
        RemoteKeyUtils.bindKeyImage(keyCache, fastForwardButton, false);
        RemoteKeyUtils.bindKeyImage(keyCache, previousButton, false);
        RemoteKeyUtils.bindKeyImage(keyCache, nextButton, false);
    }
}
