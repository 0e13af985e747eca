/*
 * Runs an air-conditioner remote screen. initViews looks up the views and hides three unused keys,
 * and bindListeners sends nine keys to onClick. onLazyLoad loads acManager from the fragment
 * arguments. refreshUi and its three helpers then read the state back through acManager and redraw
 * the readouts and key enablement. State shared across calls is acManager, irData and position,
 * plus the tag on windDirectionIcon, which stores the fixed wind position. onClick does nothing
 * until onLazyLoad has set irData, and onVisible and onHidden pass visibility changes on to
 * acManager.
 */
package com.hzy.tvmao.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.ir.IrManager;
import com.hzy.tvmao.ir.ac.ACStateV2;
import com.hzy.tvmao.ir.ac.KKACManagerV2;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.StringUtils;
import com.hzy.tvmao.view.widget.TwoKeyView;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

/**
 * Air-conditioner remote page. The state arrives in the fragment arguments on first lazy load.
 * Each press changes the ACStateV2 held by acManager, redraws the affected readouts and then sends
 * the IR pattern for the whole state.
 */
public class ACRemoteFragment extends LazyLoadFragment {
    /**
     * Mode readout. refreshUi sets the icon and the text together from getCurModelType.
     */
    private ImageView modelIcon;
    private TextView modelText;
    /**
     * Temperature digits. They sit inside degreeContainer, which is hidden whenever the current
     * mode cannot control temperature.
     */
    private TextView degreeText;
    /**
     * Cycles through the modes. Its handler runs the full refreshUi, because a new mode can change
     * which other controls apply.
     */
    private TextView modelButton;
    private TextView powerButton;

    /**
     * The sleep and expand keys, like the timing key, are made invisible in initViews and never
     * get a click listener.
     */
    private TextView sleepButton;
    private TextView expandButton;
    /** 定时按钮. */
    private TextView timingButton;

    /** 睡眠图标. */
    private ImageView sleepIcon;

    /** 定时图标. */
    private ImageView timingIcon;

    /** 扫风按钮. */
    private TextView sweepWindButton;

    /**
     * Shortcut to mode 1. refreshUi enables it only when the state offers that mode.
     */
    private TextView warmWindButton;

    /**
     * Shortcut to mode 0. refreshUi enables it only when the state offers that mode.
     */
    private TextView coldWindButton;

    /**
     * The heat keys are ImageViews, so refreshUi enables them directly instead of through
     * setButtonEnabled.
     */
    private ImageView heatUpButton;

    private ImageView heatDownButton;

    /**
     * Steps the wind speed. It is enabled only when the current mode allows speed control.
     */
    private TextView windSpeedButton;

    /**
     * Fixed-direction key. Besides sending, each press steps the position stored in
     * windDirectionIcon's tag.
     */
    private TextView putWindButton;

    /** 风速图标. */
    private ImageView windSpeedIcon;
    /** 风速. */
    private TextView windSpeedText;
    /** 上下风向图标. */
    private ImageView windDirectionIcon;
    /** 上下风向文字. */
    private TextView windDirectionText;
    /** 度数. */
    private View degreeContainer;
    /** 温度调节控件. */
    private TwoKeyView volumeTwoKeyView;
    /** 温度调节标题. */
    private TextView titleText;
    /**
     * Deserialized from the "ACState" argument and handed to acManager. Later reads and changes go
     * through acManager.getAcStateV2() rather than this field.
     */
    private ACStateV2 acState;
    /**
     * Created with the fragment but empty until onLazyLoad. Until then irData stays null and
     * onClick does nothing.
     */
    private KKACManagerV2 acManager = new KKACManagerV2();
    /**
     * Read from the "irData" argument. It supplies rid, exts and keys to acManager, and its fre
     * value is passed to every sendCodes call.
     */
    private IrData irData;
    /**
     * Read from the "position" argument. Presses are broadcast as AC_COMMAND notifications only
     * when this is 0 or 1.
     */
    private int position;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remote_airv2;
    }

    @Override
    public void initViews() {
        // getView() is dereferenced directly, so this must run after the fragment's view has been
        // created, or it throws.
        AppLog.error("initView");
        modelIcon = (ImageView) getView().findViewById(R.id.ac_state_model);
        degreeText = (TextView) getView().findViewById(R.id.ac_state_degree);
        modelText = (TextView) findViewSafe(R.id.tv_ac_state_model);
        windSpeedIcon = (ImageView) findViewSafe(R.id.iv_wind_speed);
        windSpeedText = (TextView) findViewSafe(R.id.tv_wind_speed);
        sleepIcon = (ImageView) findViewSafe(R.id.ac_state_sleep);
        timingIcon = (ImageView) findViewSafe(R.id.ac_state_timeing);
        windDirectionIcon = (ImageView) findViewSafe(R.id.iv_wind_direction);
        windDirectionText = (TextView) findViewSafe(R.id.tv_wind_direction);
        degreeContainer = getView().findViewById(R.id.ac_dragree_view);
        modelButton = (TextView) getView().findViewById(R.id.ac_command_model);
        powerButton = (TextView) getView().findViewById(R.id.ac_command_power);
        sweepWindButton = (TextView) getView().findViewById(R.id.ac_command_sweep_wind);
        warmWindButton = (TextView) getView().findViewById(R.id.ac_command_warm_wind);
        coldWindButton = (TextView) getView().findViewById(R.id.ac_command_cold_wind);
        heatUpButton = (ImageView) getView().findViewById(R.id.ac_command_heat_up);
        heatDownButton = (ImageView) getView().findViewById(R.id.ac_command_heat_down);
        windSpeedButton = (TextView) getView().findViewById(R.id.ac_command_wind_speed);
        putWindButton = (TextView) getView().findViewById(R.id.ac_command_put_wind);
        timingButton = (TextView) getView().findViewById(R.id.ac_command_timeing);
        sleepButton = (TextView) getView().findViewById(R.id.ac_command_sleep);
        expandButton = (TextView) getView().findViewById(R.id.ac_command_expand);
        titleText = (TextView) findViewSafe(R.id.remoter_twokey_title);
        volumeTwoKeyView = (TwoKeyView) findViewSafe(R.id.remoter_twokey_anther_vol);
        // INVISIBLE rather than GONE, so these keep their layout space. They are also never given
        // a click listener.
        timingButton.setVisibility(View.INVISIBLE);
        sleepButton.setVisibility(View.INVISIBLE);
        expandButton.setVisibility(View.INVISIBLE);
    }
    @Override
    public void bindListeners() {
        // The fragment itself is the listener for all nine keys, and onClick tells them apart by
        // view id.
        modelButton.setOnClickListener(this);
        powerButton.setOnClickListener(this);
        sweepWindButton.setOnClickListener(this);
        warmWindButton.setOnClickListener(this);
        coldWindButton.setOnClickListener(this);
        heatUpButton.setOnClickListener(this);
        heatDownButton.setOnClickListener(this);
        windSpeedButton.setOnClickListener(this);
        putWindButton.setOnClickListener(this);
    }
    @Override
    public void onLazyLoad() {
        AppLog.error("onFirstUserVisible");
        // With no arguments, or with arguments but no irData, nothing is loaded. The readouts then
        // stay as the layout drew them, and every press is ignored.
        Bundle bundle = getArguments();
        if (bundle != null) {
            acState = (ACStateV2) bundle.getSerializable("ACState");
            irData = (IrData) bundle.getSerializable("irData");
            // Bundle.getInt returns 0 for a missing key, so a missing position still lets onClick
            // broadcast AC_COMMAND notifications.
            position = bundle.getInt("position");
            if (irData != null) {
                // The manager gets its IR setup from irData first, then the saved state, and only
                // then is the screen drawn from that state.
                acManager.initIRData(irData.rid, irData.exts, irData.keys);
                acManager.setACStateV2(acState);
                refreshUi();
            }
        }
    }

    /**
     * Power state 1 is the state in which any key press toggles power (see onClick), so every
     * readout is hidden. Button enablement below is updated whatever the power state is.
     */
    private void refreshUi() {
        //开关机状态
        if (acManager.getPowerState() == 1) {
            // The readouts go INVISIBLE, so the layout keeps its shape while the unit is in this
            // state.
            modelIcon.setVisibility(View.INVISIBLE);
            modelText.setVisibility(View.INVISIBLE);
            degreeContainer.setVisibility(View.INVISIBLE);
            windDirectionIcon.setVisibility(View.INVISIBLE);
            windDirectionText.setVisibility(View.INVISIBLE);
            windSpeedIcon.setVisibility(View.INVISIBLE);
            windSpeedText.setVisibility(View.INVISIBLE);
        } else {
            // Only the mode readout is shown here unconditionally. The speed, temperature and
            // direction helpers each decide their own visibility from the current mode.
            modelIcon.setVisibility(View.VISIBLE);
            modelText.setVisibility(View.VISIBLE);
            //模式
            int curModelType = acManager.getCurModelType();
            // The cold icon is the fallback. A mode outside 0-4 shows that icon with empty text,
            // because modelName stays null.
            int resId = R.drawable.remote_ac_mode_cold;
            String modelName = null;
            switch (curModelType) {
                case 0:
                    resId = R.drawable.remote_ac_mode_cold;
                    modelName = "制冷";
                    break;
                case 1:
                    resId = R.drawable.remote_ac_mode_hot;
                    modelName = "制热";
                    break;
                case 2:
                    resId = R.drawable.remote_ac_mode_auto;
                    modelName = "自动";
                    break;
                case 3:
                    resId = R.drawable.remote_ac_mode_fan;
                    modelName = "送风";
                    break;
                case 4:
                    resId = R.drawable.remote_ac_mode_dehumidity;
                    modelName = "除湿";
                    break;
            }
            modelIcon.setImageResource(resId);
            modelText.setText(modelName);
            //风速
            refreshWindSpeed();
            //温度
            refreshTemperature();
            //风向
            refreshWindDirection();
        }
        // The cold and warm shortcuts are enabled only when the state offers mode 0 or 1. These
        // are the targets passed to changeToTargetModel in onClick.
        if (acManager.getAcStateV2().isContainsTargerModel(0)) {
            setButtonEnabled(coldWindButton, true);
        } else {
            setButtonEnabled(coldWindButton, false);
        }
        if (acManager.getAcStateV2().isContainsTargerModel(1)) {
            setButtonEnabled(warmWindButton, true);
        } else {
            setButtonEnabled(warmWindButton, false);
        }
        //是否有温度加减按钮
        if (acManager.getAcStateV2().getACCurModel().isTempCanControl()) {
            heatUpButton.setEnabled(true);
            heatDownButton.setEnabled(true);
            titleText.setEnabled(true);
            volumeTwoKeyView.setBackgroundResource(R.drawable.remoter_ch_vol_bkg);
        } else {
            heatUpButton.setEnabled(false);
            heatDownButton.setEnabled(false);
            titleText.setEnabled(false);
            volumeTwoKeyView.setBackgroundResource(R.drawable.remoter_ch_vol_bkg_disable);
        }
        //是否有风速调节按钮
        if (acManager.getAcStateV2().getACCurModel().isWindSpeedCanControl()) {
            setButtonEnabled(windSpeedButton, true);
        } else {
            setButtonEnabled(windSpeedButton, false);
        }
        //送风方向按钮
        ACStateV2.UDWindDirectType UDWindDirectSate = acManager.getAcStateV2().getCurUDDirectType();
        switch (UDWindDirectSate) {
            case UDDIRECT_ONLY_SWING:
                setButtonEnabled(sweepWindButton, false);
                setButtonEnabled(putWindButton, false);
                break;
            case UDDIRECT_ONLY_FIX:
                setButtonEnabled(sweepWindButton, false);
                setButtonEnabled(putWindButton, true);
                break;
            case UDDIRECT_FULL:
                setButtonEnabled(sweepWindButton, true);
                setButtonEnabled(putWindButton, true);
                break;
        }
    }

    private void refreshWindSpeed() {
        // The auto icon is the default, so speed 0 keeps it. Any speed outside 0-3 also keeps it,
        // with empty text.
        int windSpeedResId = R.drawable.remote_ac_wd_auto;
        // The check uses the current mode's model, so after a mode change the readout follows that
        // mode's speed and visibility.
        if (acManager.getCurrentACModel().isWindSpeedCanControl()) {
            windSpeedIcon.setVisibility(View.VISIBLE);
            windSpeedText.setVisibility(View.VISIBLE);
            int windSpeedType = acManager.getCurrentACModel().getCurWindSpeed();
            String windSpedName = null;
            // For example, speed 2 shows the mid icon with 中速, while speed 0 keeps the auto icon
            // with 自动风速.
            switch (windSpeedType) {
                case 0:
                    windSpedName = "自动风速";
                    break;
                case 1:
                    windSpeedResId = R.drawable.remote_ac_fanspped_low;
                    windSpedName = "低速";
                    break;
                case 2:
                    windSpeedResId = R.drawable.remote_ac_fanspped_mid;
                    windSpedName = "中速";
                    break;
                case 3:
                    windSpeedResId = R.drawable.remote_ac_fanspped_high;
                    windSpedName = "高速";
                    break;
            }
            windSpeedIcon.setImageResource(windSpeedResId);
            windSpeedText.setText(windSpedName);

        } else {
            windSpeedIcon.setVisibility(View.INVISIBLE);
            windSpeedText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The heat keys call this alone rather than refreshUi, so a temperature step redraws only the
     * degree readout.
     */
    private void refreshTemperature() {
        if (acManager.getCurrentACModel().isTempCanControl()) {
            degreeContainer.setVisibility(View.VISIBLE);
            // Concatenating with "" passes a String. TextView.setText(int) would treat the number
            // as a resource id, for example 26 as R-id 26 rather than the text "26".
            degreeText.setText("" + acManager.getCurrentACModel().getCurTmp());
        } else {
            degreeContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * ONLY_SWING hides the direction readout. Both other types show it and redraw the icon from
     * the current direction.
     */
    private void refreshWindDirection() {
        ACStateV2.UDWindDirectType UDWindDirectSate = acManager.getAcStateV2().getCurUDDirectType();
        // A type not listed in this switch leaves the direction readout untouched.
        switch (UDWindDirectSate) {
            case UDDIRECT_ONLY_SWING:
                windDirectionIcon.setVisibility(View.INVISIBLE);
                windDirectionText.setVisibility(View.INVISIBLE);
                break;
            case UDDIRECT_ONLY_FIX:
                windDirectionIcon.setVisibility(View.VISIBLE);
                windDirectionText.setVisibility(View.VISIBLE);
                refreshWindDirectionIcon();
                break;
            case UDDIRECT_FULL:
                windDirectionIcon.setVisibility(View.VISIBLE);
                windDirectionText.setVisibility(View.VISIBLE);
                refreshWindDirectionIcon();
                break;
        }
    }

    /**
     * Only TextView keys pass through here. Enabling a key does not detach its listener, but
     * Android does not deliver clicks to a disabled view.
     */
    private void setButtonEnabled(TextView button, boolean enabled) {
        button.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        // The state is read from acManager rather than the acState field. Together with the irData
        // check, this makes every press a no-op until onLazyLoad has loaded irData.
        ACStateV2 ACState = acManager.getAcStateV2();
        if (ACState != null && irData != null) {
            // Positions 0 and 1 broadcast the pressed view's tag. The tag is cast to String, so
            // every bound key must carry a String tag or none, or the cast throws.
            if (position < 2) {
                String value = (String) v.getTag();
                NotificationEvent event = new NotificationEvent(NotificationType.AC_COMMAND, value);
                NotificationCenter.getInstance().dispatch(event);
            }
            // In power state 1, any key, not only power, just flips power, redraws everything and
            // sends. The key's own action is dropped.
            if (ACState.getCurPowerState() == 1) {
                ACState.changePowerState();
                refreshUi();
                IrManager.getInstance().sendCodes(irData.fre, acManager.getACIRPatternIntArray(), 300L);
            } else {
                // Power toggles here without entering the switch. The shared send after the else
                // branch still transmits the new state.
                if (v.getId() == R.id.ac_command_power) {
                    ACState.changePowerState();
                    refreshUi();
                } else {
                    switch (v.getId()) {
                        // These mode changes use the full refreshUi. The narrower keys below
                        // redraw only their own readout, since they do not change which controls
                        // exist.
                        case R.id.ac_command_model:
                            ACState.changeModel();
                            refreshUi();
                            break;
                        case R.id.ac_command_cold_wind:
                            ACState.changeToTargetModel(0);
                            refreshUi();
                            break;
                        case R.id.ac_command_warm_wind:
                            ACState.changeToTargetModel(1);
                            refreshUi();
                            break;
                        case R.id.ac_command_heat_up:
                            ACState.increaseTmp();
                            refreshTemperature();
                            break;
                        case R.id.ac_command_heat_down:
                            ACState.decreaseTmp();
                            refreshTemperature();
                            break;
                        case R.id.ac_command_wind_speed:
                            ACState.changeWindSpeed();
                            refreshWindSpeed();
                            break;
                        case R.id.ac_command_sweep_wind:
                            // SWING and FIX are passed as keys to the state, which decides the
                            // resulting direction. The fragment then redraws the direction readout
                            // from that state.
                            ACState.changeUDWindDirect(ACStateV2.UDWindDirectKey.UDDIRECT_KEY_SWING);
                            refreshWindDirection();
                            break;
                        case R.id.ac_command_put_wind:
                            ACState.changeUDWindDirect(ACStateV2.UDWindDirectKey.UDDIRECT_KEY_FIX);
                            // The icon tag holds the fixed-direction position as a string, cycling
                            // 0→1→2→0. For example, tag "2" becomes 3, which wraps to 0. The tag
                            // is advanced before refreshWindDirection so the redraw shows the new
                            // position.
                            int tag = StringUtils.parseInt((String) windDirectionIcon.getTag()) + 1;
                            int offset = tag == 3 ? 0 : tag;
                            windDirectionIcon.setTag("" + offset);
                            refreshWindDirection();
                            break;
                        default:
                            break;
                    }
                }
                // One send covers every key in this branch, including ids that match no case. An
                // unmatched key therefore still transmits the current, unchanged state.
                IrManager.getInstance().sendCodes(irData.fre, acManager.getACIRPatternIntArray(), 300L);
            }
        }
    }

    /** 刷新上下风向. */
    private void refreshWindDirectionIcon() {
        // Direction 0 shows auto. Any other direction takes its position from the icon tag, not
        // from the state, so only the put-wind handler keeps the two in step.
        int curUDDirect = acManager.getAcStateV2().getCurUDDirect();
        if (curUDDirect == 0) {
            windDirectionIcon.setImageResource(R.drawable.remote_ac_wind_direction_auto);
            windDirectionText.setText("自动风向");
        } else {
            // The tag must parse to 0, 1 or 2 to change the icon. Any other value leaves the
            // previous icon and text in place, as showWindDirection does.
            showWindDirection(StringUtils.parseInt((String)windDirectionIcon.getTag()));
        }
    }
    /**
     * 显示风向.
     *
     * @param where 0为上面，1为中间，2为底部
     */
    private void showWindDirection(int where) {
        // Values outside 0-2 leave the icon and text unchanged.
        switch (where) {
            // 0 is up, 1 middle and 2 down, matching the put-wind cycle 0→1→2→0 kept in the icon
            // tag.
            case 0:
                windDirectionIcon.setImageResource(R.drawable.remote_ac_wind_direction_up);
                windDirectionText.setText("上");
                break;
            case 1:
                windDirectionIcon.setImageResource(R.drawable.remote_ac_wind_direction_middle);
                windDirectionText.setText("中");
                break;
            case 2:
                windDirectionIcon.setImageResource(R.drawable.remote_ac_wind_direction_down);
                windDirectionText.setText("下");
                break;
        }
    }

    @Override
    public void onVisible() {
        // Paired with onHidden, this forwards the fragment's visibility to acManager's onResume
        // and onPause.
        AppLog.error("onUserVisible");
        acManager.onResume();
    }

    @Override
    public void onHidden() {
        AppLog.error("onUserInvisible");
        acManager.onPause();
    }

    /**
     * Left empty because the screen's data comes from the arguments in onLazyLoad instead.
     */
    @Override
    public void loadData() {

    }
}
