/*
 * SLR camera remote panel. It inflates its layout into the host view, hides a radio button and the
 * sliding drawer, and looks up six touch-text keys. Once the base has built the key cache, it tags
 * the keys with positions 1 to 6, gives each the rectangular background and binds each with
 * bindRemoteKey.
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.hzy.tvmao.utils.RemoteKeyUtils;
import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.seldeno.app.gionee.R;

public class SlrCameraRemotePanel extends RemotePanel {
    private TouchTextView recordButton;
    private TouchTextView stopButton;
    private TouchTextView playButton;
    private TouchTextView nearButton;
    private TouchTextView farButton;
    private TouchTextView deleteButton;
    private SlidingDrawer drawer;

    public SlrCameraRemotePanel(Context context, View view) {
        super(context, view);
    }

    @Override
    public void initViews() {
        // The host view must be a ViewGroup, or this cast throws.
        View.inflate(getContext(), R.layout.fragment_slr_camera, (ViewGroup)getView());
        RadioButton radioButton = (RadioButton) getView().findViewById(R.id.btn_senior);
        // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
        radioButton.setVisibility(View.INVISIBLE);
        drawer = (SlidingDrawer) getView().findViewById(R.id.remoter_slidingdrawer);
        drawer.setVisibility(View.INVISIBLE);
        // These casts require the layout's views to be TouchTextView; any other type throws
        // ClassCastException.
        recordButton = (TouchTextView) getView().findViewById(R.id.slr_remote_record);
        stopButton = (TouchTextView) getView().findViewById(R.id.slr_remote_stop);
        playButton = (TouchTextView) getView().findViewById(R.id.slr_remote_play);
        nearButton = (TouchTextView) getView().findViewById(R.id.slr_remote_near);
        farButton = (TouchTextView) getView().findViewById(R.id.slr_remote_far);
        deleteButton = (TouchTextView) getView().findViewById(R.id.slr_remote_delete);
    }

    @Override
    public void initData() {
        // The base initData must run first: it fetches the current device and replaces keyCache,
        // which refreshTags then reads.
        super.initData();
        refreshTags();
    }

    @Override
    public void refreshTags() {
        // This order gives record 1, stop 2, play 3, near 4, far 5, delete 6, so delete's tag is
        // POS_PREFIX + "6".
        recordButton.setTag(RemoteKeyUtils.POS_PREFIX + "1");
        stopButton.setTag(RemoteKeyUtils.POS_PREFIX + "2");
        playButton.setTag(RemoteKeyUtils.POS_PREFIX + "3");
        nearButton.setTag(RemoteKeyUtils.POS_PREFIX + "4");
        farButton.setTag(RemoteKeyUtils.POS_PREFIX + "5");
        deleteButton.setTag(RemoteKeyUtils.POS_PREFIX + "6");

        recordButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        stopButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        playButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        nearButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        farButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);
        deleteButton.setBackgroundResource(R.drawable.replace_remote_rec_bg);

        // Re-running this method rebinds from the current keyCache, so entries written by saveKey
        // are picked up.
        RemoteKeyUtils.bindRemoteKey(keyCache, recordButton, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, stopButton, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, playButton, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, nearButton, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, farButton, false);
        RemoteKeyUtils.bindRemoteKey(keyCache, deleteButton, false);
    }
}
