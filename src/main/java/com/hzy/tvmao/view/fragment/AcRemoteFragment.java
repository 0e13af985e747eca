/*
 * Shows an air-conditioner remote panel whose buttons send the infrared pattern for the key named
 * in each clicked view's tag. The base class drives these hooks. loadData reads the "irData" and
 * "position" arguments. When key data is present, bindKeys builds a RemoteKeyStateHelper over its
 * keys, hands it each button and then updates the temperature pair view. onClick uses the shared
 * irData and position: it may first broadcast the key name as an AC_KEY_CLICK notification, then
 * sendIrKey looks up that name's pulse and sends it at the data's frequency.
 */
package com.hzy.tvmao.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.IrManager;
import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.hzy.tvmao.view.widget.TouchImageView;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.hzy.tvmao.view.widget.TwoKeyView;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

public class AcRemoteFragment extends BaseFragment {

    private TouchTextView powerButton;
    private TouchTextView modeButton;
    private TouchTextView warmWindButton;
    private TouchTextView sweepWindButton;
    private TouchTextView putWindButton;
    private TouchTextView coldWindButton;
    private TouchTextView windSpeedButton;
    private TouchTextView timingButton;
    private TouchTextView sleepButton;
    private TouchTextView expandButton;
    private TouchImageView heatUpButton;
    private TouchImageView heatDownButton;
    private TwoKeyView twoKeyVolView;

    private RemoteKeyStateHelper keyBinder;
    /**
     * Set only by loadData from the "irData" argument. It stays null when that argument is absent,
     * and sendIrKey then sends nothing.
     */
    private IrData irData;
    /**
     * Page index from the "position" argument, 0 when the key is missing (the Bundle.getInt
     * default). Values below 2 make onClick also dispatch a notification.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_remote_ac_nostate;
    }

    @Override
    public void initViews() {
        modeButton = (TouchTextView) findViewSafe(R.id.ac_command_model);
        powerButton = (TouchTextView) findViewSafe(R.id.ac_command_power);
        sweepWindButton = (TouchTextView) findViewSafe(R.id.ac_command_sweep_wind);
        warmWindButton = (TouchTextView) findViewSafe(R.id.ac_command_warm_wind);
        putWindButton = (TouchTextView) findViewSafe(R.id.ac_command_put_wind);
        coldWindButton = (TouchTextView) findViewSafe(R.id.ac_command_cold_wind);
        windSpeedButton = (TouchTextView) findViewSafe(R.id.ac_command_wind_speed);
        timingButton = (TouchTextView) findViewSafe(R.id.ac_command_timeing);
        expandButton = (TouchTextView) findViewSafe(R.id.ac_command_expand);
        sleepButton = (TouchTextView) findViewSafe(R.id.ac_command_sleep);

        twoKeyVolView = (TwoKeyView) findViewSafe(R.id.remoter_twokey_anther_vol);
        heatUpButton = (TouchImageView) findViewSafe(R.id.ac_command_heat_up);
        heatDownButton = (TouchImageView) findViewSafe(R.id.ac_command_heat_down);

        // INVISIBLE hides these three buttons but keeps their layout space. Timing and sleep still
        // get click listeners and are passed to the key helper.
        expandButton.setVisibility(View.INVISIBLE);
        timingButton.setVisibility(View.INVISIBLE);
        sleepButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void bindListeners() {
        // Each of these buttons reports to this fragment's onClick, which reads the key name from
        // the view tag. expandButton and twoKeyVolView get no listener here.
        modeButton.setOnClickListener(this);
        powerButton.setOnClickListener(this);
        sweepWindButton.setOnClickListener(this);
        warmWindButton.setOnClickListener(this);
        putWindButton.setOnClickListener(this);
        coldWindButton.setOnClickListener(this);
        windSpeedButton.setOnClickListener(this);
        timingButton.setOnClickListener(this);
        sleepButton.setOnClickListener(this);
        heatUpButton.setOnClickListener(this);
        heatDownButton.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            irData = (IrData) bundle.getSerializable("irData");
            position = bundle.getInt("position");
            if (irData != null) {
                bindKeys(irData);
            }
        }

    }

    /**
     * Needs initViews to have run, because it dereferences every button field. Each call replaces
     * keyBinder with a helper over the given keys.
     */
    public void bindKeys(IrData data) {
        keyBinder = new RemoteKeyStateHelper(data.keys);
        keyBinder.setViewEnabled(modeButton);
        keyBinder.setViewEnabled(powerButton);
        keyBinder.setViewEnabled(warmWindButton);
        keyBinder.setViewEnabled(sweepWindButton);
        keyBinder.setViewEnabled(putWindButton);
        keyBinder.setViewEnabled(coldWindButton);
        keyBinder.setViewEnabled(windSpeedButton);
        keyBinder.setViewEnabled(timingButton);
        keyBinder.setViewEnabled(sleepButton);
        keyBinder.setViewEnabled(heatUpButton);
        keyBinder.setViewEnabled(heatDownButton);

        keyBinder.updateTemperatureKeys(twoKeyVolView);
    }

    @Override
    public void onClick(View v) {

        // Key presses on the first two pages are also broadcast to listeners
        if (position < 2) {
            String keyName = (String) v.getTag();
            NotificationEvent event = new NotificationEvent(
                    NotificationType.AC_KEY_CLICK,
                    keyName);
            NotificationCenter.getInstance().dispatch(event);
        }

        String keyName = (String) v.getTag();
        sendIrKey(keyName);
    }

    private void sendIrKey(String keyname) {
        // Nothing is sent before loadData has found IR data, or for a view whose tag is null or
        // empty. findPulseByKey resolves the name against irData.keys.
        if (irData != null && !TextUtils.isEmpty(keyname)) {
            IrManager.getInstance().sendPattern(irData.fre, IrController.findPulseByKey(irData.keys, keyname));
        }
    }

}
