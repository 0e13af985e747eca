/*
 * Camera remote test screen. It inflates the camera layout into the container and, for each new
 * IrData, enables the record, stop, play, near, far and delete buttons, the navigation pad and the
 * shutter control according to the keys present. When none of the buttons and no nav direction is
 * usable, the pad and both button rows are hidden and the shutter moves to the centre. Otherwise
 * they are shown and the shutter sits at the top.
 */
package com.hzy.tvmao.view.remote;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.hzy.tvmao.view.widget.NavView;
import com.hzy.tvmao.view.widget.SlidingDrawer;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;

public class SlrCameraRemoteView extends KeyTestWrapper {
    private TouchTextView deleteView;
    private TouchTextView farView;
    private TouchTextView nearView;
    private TouchTextView playView;
    private TouchTextView stopView;
    private TouchTextView recordView;
    private NavView navPad;
    private View rootView;
    ImageView shutterImage;
    RelativeLayout shutterLayout;
    private TextView shutterText;

    /**
     * The updateViews call here binds nothing, since irData starts null; setIrData triggers the
     * first real binding and every later rebind.
     */
    public SlrCameraRemoteView(Context context, LinearLayout container) {
        super();
        rootView = View.inflate(context, R.layout.fragment_slr_camera, null);
        container.addView(rootView);
        initViews();
        updateViews();
    }

    @Override
    public void initViews() {
        shutterImage = (ImageView) rootView.findViewById(R.id.iv_shutter);
        shutterLayout = (RelativeLayout) rootView.findViewById(R.id.rl_shutter);
        shutterText = (TextView) rootView.findViewById(R.id.tv_shutter);
        recordView = (TouchTextView) rootView.findViewById(R.id.slr_remote_record);
        stopView = (TouchTextView) rootView.findViewById(R.id.slr_remote_stop);
        playView = (TouchTextView) rootView.findViewById(R.id.slr_remote_play);
        nearView = (TouchTextView) rootView.findViewById(R.id.slr_remote_near);
        farView = (TouchTextView) rootView.findViewById(R.id.slr_remote_far);
        deleteView = (TouchTextView) rootView.findViewById(R.id.slr_remote_delete);
        navPad = (NavView) rootView.findViewById(R.id.remoter_navpad);
        SlidingDrawer drawer = (SlidingDrawer) rootView.findViewById(R.id.remoter_slidingdrawer);
        drawer.setVisibility(View.INVISIBLE);
        RadioButton numpadButton = (RadioButton) rootView.findViewById(R.id.btn_senior);
        numpadButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateViews() {
        if (irData != null) {
            bindKeys(irData.keys);
            // Logs each key's fkey and fname for debugging; this runs only when a code set is
            // present.
            for (int i = 0; i < irData.keys.size(); i++) {
                Log.d("slrcamera", irData.keys.get(i).fkey);
                Log.d("slrcamera", irData.keys.get(i).fname);
            }
        }
    }

    private void bindKeys(ArrayList<IrKey> keys) {
        RemoteKeyStateHelper keyBinder = new RemoteKeyStateHelper(irData.keys);
        keyBinder.setViewEnabled(recordView);
        keyBinder.setViewEnabled(stopView);
        keyBinder.setViewEnabled(playView);
        keyBinder.setViewEnabled(nearView);
        keyBinder.setViewEnabled(farView);
        keyBinder.setViewEnabled(deleteView);
        // Evaluated after the setViewEnabled calls above, because it reads the enabled flags they
        // have just set.
        boolean shouldHideControlButtons = !recordView.isEnabled()
                && !stopView.isEnabled()
                && !playView.isEnabled()
                && !nearView.isEnabled()
                && !farView.isEnabled()
                && !deleteView.isEnabled();
        NavView navPad = (NavView) rootView.findViewById(R.id.remoter_navpad);
        keyBinder.setNavEnables(navPad);
        // isAllDisable is checked after setNavEnables, so it reflects this code set; both
        // conditions must hold before anything is hidden.
        if (shouldHideControlButtons && navPad.isAllDisable()) {
            navPad.setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.ll_control_buttons_line_1).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.ll_control_buttons_line_2).setVisibility(View.INVISIBLE);
        } else {
            navPad.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ll_control_buttons_line_1).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ll_control_buttons_line_2).setVisibility(View.VISIBLE);
        }
        if (shouldHideControlButtons && navPad.isAllDisable()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shutterLayout.getLayoutParams();
            // For example, switching from a full code set to one with no control keys removes
            // ALIGN_PARENT_TOP here. Without that step, top alignment and centring would both be
            // set on the same params.
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0); // 之前规则叠加需要全部清除
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            // setLayoutParams is called again so the changed rules take effect in a new layout
            // pass.
            shutterLayout.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shutterLayout.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT, 0); // 之前规则叠加需要全部清除
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            shutterLayout.setLayoutParams(params);
        }
        // The shutter image and its container are enabled separately from the hiding decision. A
        // code set with only a shutter key therefore hides the rest but keeps the shutter usable.
        keyBinder.setViewEnabled(shutterImage);
        keyBinder.setViewEnabled(shutterLayout);
        // The label follows the shutter image's enabled state instead of going through the helper.
        shutterText.setEnabled(shutterImage.isEnabled());

    }

}
