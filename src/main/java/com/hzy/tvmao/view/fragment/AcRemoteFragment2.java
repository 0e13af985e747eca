/*
 * Shows an air-conditioner remote panel made of fixed buttons plus an extension grid, and sends a
 * button's view tag as a key name through the current remote item. BaseFragment.onActivityCreated
 * calls initViews, bindListeners and loadData in that order, so views are looked up before
 * listeners are attached and before IR data enables or disables them. loadData takes the current
 * code and device from IrController, sets the title, then hands the code's IrData to applyIrData.
 * applyIrData puts the leftover keys in the extension grid, which the expand button opens in
 * RemoterFragment's dialog.
 */
package com.hzy.tvmao.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.ir.RemoteKeyLists;
import com.hzy.tvmao.ir.device.Device;
import com.hzy.tvmao.ir.device.RemoteItem;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.hzy.tvmao.view.adapter.ExtKeyAdapter;
import com.hzy.tvmao.view.widget.TouchImageView;
import com.hzy.tvmao.view.widget.TouchTextView;
import com.hzy.tvmao.view.widget.TwoKeyView;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrData.IrKey;
import com.seldeno.app.gionee.R;

import java.util.List;

public class AcRemoteFragment2 extends RemoterFragment {

    /*
     * ********* 常用功能不变化的遥控器
     */
    private TouchTextView modeButton,// 模式
    powerButton,// 开关
    sweepWindButton,// 扫风
    warmWindButton,
    putWindButton,
    coldWindButton,// 制冷
    windSpeedButton,// 风速
    timingButton,// 定时
    expandButton,// 扩展
    sleepButton;// 睡眠

    // 仅在两个方向键的遥控
    private TouchImageView heatUpButton,// 高温
    heatDownButton;// 低温

    private TextView titleView2;// 顶部的标题
    private TwoKeyView twoKeyView; // 中间跟两个方向键的那个view
    /**
     * Public because ExtPadOpenListener reads it to hand the grid to showExtPad.
     */
    public GridView extPadGridView;

    private IrData irData;
    private ExtKeyAdapter extKeyAdapter;
    private RemoteKeyStateHelper keyHintHelper;
    /**
     * Stays null when IrController has no current code, in which case sendKey drops every key.
     */
    private RemoteItem remoteController;


    @Override
    protected int getLayoutId() {
        // RemoterFragment.onCreateView inflates this layout and wraps it in its hint layout.
        return R.layout.layout_remote_ac_nostate;
    }

    @Override
    public void initViews() {
        // add remote key views
        modeButton = (TouchTextView) findViewSafe(R.id.ac_command_model);
        // findViewSafe works here because BaseFragment stores rootView before it calls initViews;
        // an id missing from the layout yields null and then fails in bindListeners.
        powerButton = (TouchTextView) findViewSafe(R.id.ac_command_power);
        sweepWindButton = (TouchTextView) findViewSafe(R.id.ac_command_sweep_wind);
        warmWindButton = (TouchTextView) findViewSafe(R.id.ac_command_warm_wind);
        putWindButton = (TouchTextView) findViewSafe(R.id.ac_command_put_wind);
        coldWindButton = (TouchTextView) findViewSafe(R.id.ac_command_cold_wind);
        windSpeedButton = (TouchTextView) findViewSafe(R.id.ac_command_wind_speed);
        timingButton = (TouchTextView) findViewSafe(R.id.ac_command_timeing);
        expandButton = (TouchTextView) findViewSafe(R.id.ac_command_expand);
        sleepButton = (TouchTextView) findViewSafe(R.id.ac_command_sleep);

        twoKeyView = (TwoKeyView) findViewSafe(R.id.remoter_twokey_anther_vol);
        titleView2 = (TextView) findViewSafe(R.id.remoter_twokey_title);
        // 定义 两个方向键
        heatUpButton = (TouchImageView) findViewSafe(R.id.ac_command_heat_up);
        heatDownButton = (TouchImageView) findViewSafe(R.id.ac_command_heat_down);

        // ext view
        extPadGridView = (GridView) DensityUtils.inflateView(R.layout.layout_ext_gridview, getActivity()).findViewById(R.id.remoter_extpad_gridview);
    }

    @Override
    public void bindListeners() {
        // Each button routes to onClick below, which sends whatever key name its tag holds.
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
        // The expand button gets its own listener, so it opens the extension pad instead of
        // sending its tag.
        expandButton.setOnClickListener(new ExtPadOpenListener(this));
    }

    @Override
    public void onClick(View v) {
        // Extension-pad clicks also arrive here through ExtPadClickForwarder; a tag that is not a
        // String throws ClassCastException at this cast.
        String fkey = (String) v.getTag();
        // A null or empty tag sends nothing, but the analytics calls below still run.
        if (!TextUtils.isEmpty(fkey)) {
            sendKey(fkey);
        }
        AnalyticsUtils.reportPannelKey(5);
        // Keys in acModeKeys count as home-panel keys and every other key counts as an expansion
        // key.
        if (RemoteKeyLists.acModeKeys.contains(fkey)) {
            AnalyticsUtils.reportPanelKey(5, AnalyticsUtils.homeKey);
        } else {
            AnalyticsUtils.reportPanelKey(5, AnalyticsUtils.expandKey);
        }
    }

    @Override
    public void loadData() {
        setLeftIcon(R.drawable.action_icon_back, 0);
        extKeyAdapter = new ExtKeyAdapter(51);
        extPadGridView.setAdapter(extKeyAdapter);

        // Both lookups may return null; the device only drives the title and the code supplies the
        // IR data.
        remoteController = IrController.getInstance().getCurrentCode();
        Device remote = IrController.getInstance().getCurrentRemote();
        if (remote != null) {
            // setTitleText shortens long ids, so "LivingRoomAC01" (14 chars) shows as
            // "LivingRoom...".
            setTitleText(remote.getDeviceId());
        } else {
            setTitleText(TmApp.getInstance().getResources().getString(R.string.content_text_air_condition));
        }

        if (remoteController != null) {
            irData = remoteController.getIrData();
            if (irData != null) {
                applyIrData(irData);
            }
        }
    }

    /**
     * Builds a fresh RemoteKeyStateHelper from the data's key list each call and uses it for every
     * view below.
     */
    public void applyIrData(IrData irData) {
        keyHintHelper = new RemoteKeyStateHelper(irData.keys);
        List<IrKey> expandList = keyHintHelper.excludeKeys(irData, RemoteKeyLists.acModeKeys);
        // An empty list disables expand, so the extension pad cannot be opened onto an empty grid.
        if (expandList.size() > 0) {
            expandButton.setEnabled(true);
            extKeyAdapter.setKeys(expandList);
        } else {
            expandButton.setEnabled(false);
        }

        // The helper sets each fixed button's enabled state from the loaded keys.
        keyHintHelper.setViewEnabled(modeButton);
        keyHintHelper.setViewEnabled(powerButton);
        keyHintHelper.setViewEnabled(warmWindButton);
        keyHintHelper.setViewEnabled(sweepWindButton);
        keyHintHelper.setViewEnabled(putWindButton);
        keyHintHelper.setViewEnabled(coldWindButton);
        keyHintHelper.setViewEnabled(windSpeedButton);
        keyHintHelper.setViewEnabled(timingButton);
        keyHintHelper.setViewEnabled(sleepButton);
        keyHintHelper.setViewEnabled(heatUpButton);
        keyHintHelper.setViewEnabled(heatDownButton);
        keyHintHelper.updateTemperatureKeys(twoKeyView);
    }

    /**
     * Without a loaded remote item the key is dropped without any error.
     */
    private void sendKey(String fkey) {
        if (remoteController != null) {
            remoteController.sendKeyByName(fkey);
        }
    }


    @Override
    protected boolean handleLeftClick(View v) {
        // The left icon is set to a back arrow in loadData, and pressing it closes the hosting
        // activity.
        getActivity().finish();
        return true;
    }

    @Override
    protected boolean handleSettingClick(View v) {
        // Reports panel 5 and then defers to the base method, which returns false.
        AnalyticsUtils.reportPanelSet(5);
        return super.handleSettingClick(v);
    }

}
