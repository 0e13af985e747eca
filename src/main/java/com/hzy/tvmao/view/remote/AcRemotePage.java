/*
 * Drives the air-conditioner control page. bindViews looks up each button, and bindListeners gives
 * each one its own listener object that holds this page. Those listeners send commands through
 * acManager and call back into playFeedback, togglePower, refreshAfterPower or the dialog
 * builders. After a command, refreshAfterPower tells the StateCallback to reload and can re-run
 * refreshState(false), so the enabled state of each button follows what acManager now reports. The
 * timer dialog hands its views to listener objects that share the page's timerFlag, which decides
 * whether the dialog closes by itself after a confirm.
 */
package com.hzy.tvmao.view.remote;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.ir.ac.ACStateV2;
import com.hzy.tvmao.ir.ac.KKACManagerV2;
import com.hzy.tvmao.model.legacy.api.TimeFormatter;
import com.hzy.tvmao.utils.VibratorHelper;
import com.hzy.tvmao.utils.AppUtils;
import com.hzy.tvmao.utils.DateUtils2;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.view.widget.LongTextView;
import com.hzy.tvmao.view.widget.TouchImageView;
import com.hzy.tvmao.view.widget.TwoKeyView;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;

/**
 * Air-conditioner remote page. Button availability is re-read from acManager in refreshState,
 * and the timer and expand-key dialogs are built here. The click listeners in this package call
 * back into it.
 */
public class AcRemotePage extends ACPanel{

    private TextView modeText;

    private TextView powerText;

    private TextView sweepWindText;

    private TextView warmWindText;

    private TextView coldWindText;

    private TouchImageView heatUpView;
    private TouchImageView heatDownView;

    private TextView windSpeedText;

    private TextView putWindText;

    private TextView timeingText;

    private TextView sleepText;

    private TextView expandText;

    private TextView titleText;

    private TwoKeyView twoKeyView;

    /**
     * Keys offered in the expand dialog. Only refreshState(true) assigns this, so it holds nothing
     * until refresh() has run. ExpandClickListener passes it straight to showExpandDialog.
     */
    ArrayList<IrData.IrKey> expandKeys;

    public AcRemotePage(KKACManagerV2 acManager, int remoterType,
                        Context context, StateCallback callback
    ) {
        super(acManager, remoterType, context, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_ac_remote;
    }

    /**
     * Every view field stays null until this runs, and bindListeners and refreshState both
     * dereference them.
     */
    @Override
    public void bindViews() {
        modeText = (TextView)findViewById(R.id.ac_command_model);
        powerText = (TextView)findViewById(R.id.ac_command_power);
        sweepWindText = (TextView)findViewById(R.id.ac_command_sweep_wind);
        warmWindText = (TextView)findViewById(R.id.ac_command_warm_wind);
        coldWindText = (TextView)findViewById(R.id.ac_command_cold_wind);
        heatUpView = (TouchImageView)findViewById(R.id.ac_command_heat_up);
        heatDownView = (TouchImageView)findViewById(R.id.ac_command_heat_down);
        windSpeedText = (TextView)findViewById(R.id.ac_command_wind_speed);
        putWindText = (TextView)findViewById(R.id.ac_command_put_wind);
        timeingText = (TextView)findViewById(R.id.ac_command_timeing);
        sleepText = (TextView)findViewById(R.id.ac_command_sleep);
        expandText = (TextView)findViewById(R.id.ac_command_expand);
        titleText = (TextView)findViewById(R.id.remoter_twokey_title);
        twoKeyView = (TwoKeyView)findViewById(R.id.remoter_twokey_anther_vol);
    }

    @Override
    public void bindListeners() {
        modeText.setOnClickListener(new ModeClickListener(this));

        powerText.setOnClickListener(new PowerButtonListener(this));

        sweepWindText.setOnClickListener(new SwingButtonListener(this));

        putWindText.setOnClickListener(new FixDirectButtonListener(this));

        windSpeedText.setOnClickListener(new WindSpeedButtonListener(this));

        heatUpView.setOnClickListener(new TempUpListener(this));

        heatDownView.setOnClickListener(new TempDownListener(this));

        // Warm and cold map to target modes 1 and 0, the same numbers refreshState passes to
        // isContainsTargetModel to enable these two buttons.
        warmWindText.setOnClickListener(new TargetModeOneListener(this));

        coldWindText.setOnClickListener(new TargetModeZeroListener(this));

        timeingText.setOnClickListener(new TimerClickListener(this));

        sleepText.setOnClickListener(new SleepClickListener(this));

        expandText.setOnClickListener(new ExpandClickListener(this));
    }

    final void playFeedback() {
        VibratorHelper.getInstance().vibrate(5);
    }

    /**
     * Returns false only when an AC state exists and its power state is not 1; nothing is sent
     * then, and the caller sends its own command. With power state 1 it flips power, tells the
     * callback to reload and returns true, so ModeClickListener skips its mode change. With no AC
     * state it sends nothing and still returns true.
     */
    final boolean togglePower() {
        boolean isSleepApply = true;
        if (acManager.getAcStateV2() != null) {
            if (acManager.getPowerState() == 1) {
                acManager.changePowerState();
                if (callback != null) {
                    callback.onLoadState(false, false);
                    callback.onRetry();
                }
            } else {
                isSleepApply = false;
            }
        }
        return isSleepApply;
    }

    /**
     * Passes lastFlag as the callback's second argument. When refreshWhole is set, it re-reads
     * availability through refreshState(false), which leaves expandKeys and the expand button
     * untouched.
     */
    void refreshAfterPower(boolean refreshWhole, boolean lastFlag) {
        if (callback != null) {
            callback.onLoadState(false, lastFlag);
            callback.onRetry();
        }

        if (refreshWhole) {
            refreshState(false);
        }
    }

    public void refreshState(boolean isFirst) {
        // Only the first refresh queries expand keys. Later calls keep the list and the expand
        // button's state, and an empty list leaves that button disabled.
        if (isFirst) {
            //查询透传按键
            expandKeys = acManager.getExpandKeys();
            if (expandKeys.size() == 0) {
                expandText.setEnabled(false);
            } else {
                expandText.setEnabled(true);
            }
        }

        //查询是否包含制冷模式
        if (acManager.isContainsTargetModel(0)) {
            setViewEnabled(coldWindText, true);
        } else {
            setViewEnabled(coldWindText, false);
        }

        //查询是否包含制热模式
        if (acManager.isContainsTargetModel(1)) {
            setViewEnabled(warmWindText, true);
        } else {
            setViewEnabled(warmWindText, false);
        }

        //查看温度是否可调
        if (acManager.isTempCanControl()) {
            // The two arrows, their title and the two-key background switch together between the
            // normal and the disable drawable.
            heatUpView.setEnabled(true);
            heatDownView.setEnabled(true);
            titleText.setEnabled(true);
            twoKeyView.setBackgroundResource(R.drawable.remoter_ch_vol_bkg);
        } else {
            heatUpView.setEnabled(false);
            heatDownView.setEnabled(false);
            titleText.setEnabled(false);
            twoKeyView.setBackgroundResource(R.drawable.remoter_ch_vol_bkg_disable);
        }

        //查看风速可调
        if (acManager.isWindSpeedCanControl()) {
            setViewEnabled(windSpeedText, true);
        } else {
            setViewEnabled(windSpeedText, false);
        }

        //查询送风模式
        ACStateV2.UDWindDirectType udWindDirectType = acManager.getCurUDDirectType();
        // Only the three listed direct types touch the sweep and put-wind buttons, and any other
        // value leaves them as the last refresh set them. With only-swing, both buttons are
        // disabled.
        switch (udWindDirectType) {
            case UDDIRECT_ONLY_SWING:
                setViewEnabled(sweepWindText, false);
                setViewEnabled(putWindText, false);
                break;
            case UDDIRECT_ONLY_FIX:
                setViewEnabled(sweepWindText, false);
                setViewEnabled(putWindText, true);
                break;
            case UDDIRECT_FULL:
                setViewEnabled(sweepWindText, true);
                setViewEnabled(putWindText, true);
                break;
        }

        //扩展按键存在，查看是否可用
        if (acManager.isExpandCanUse(22)) {
            // Follows expand key 22, the same key SleepClickListener toggles.
            setViewEnabled(sleepText, true);
        }else {
            setViewEnabled(sleepText, false);
        }


        //查看定时是否可用
        if (acManager.isTimeingCanUse()) {
            setViewEnabled(timeingText, true);
        }else {
            setViewEnabled(timeingText, false);
        }
    }

    public void refresh() {
        refreshState(true);
    }

    @Override
    public void refreshState() {

    }

    private void setViewEnabled(TextView view, boolean enable) {
        view.setEnabled(enable);
    }

    /**
     * Set by the confirm button and cleared by +, −, cancel and each new showTimerDialog.
     * TimerDismissTask closes the dialog only while it is still true.
     */
    boolean timerFlag = false;
    final void showTimerDialog() {
        final Dialog dialog = new Dialog(context, R.style.base_dialog_style);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        View view = DensityUtils.inflateLayout(R.layout.dialog_set_timeing, context);

        final TextView topTipView = (TextView)view.findViewById(R.id.timeing_top_tips);
        final LongTextView upButton = (LongTextView)view.findViewById(R.id.timeing_increase);
        final LongTextView downButton = (LongTextView)view.findViewById(R.id.timeing_decrease);
        final TextView timeText = (TextView)view.findViewById(R.id.timeing_time);
        final TextView displayTipView = (TextView)view.findViewById(R.id.timeing_display_tip);
        final TextView operateText = (TextView)view.findViewById(R.id.timeing_operate);
        Button cancleButton = (Button)view.findViewById(R.id.timeing_cancle);

        // Fills the dialog from acManager before any listener is attached, then starts timerFlag
        // as false, the state in which a dismiss task leaves the dialog open.
        updateTimerViews(upButton, downButton, topTipView, displayTipView, timeText, operateText);
        timerFlag = false;

        upButton.setOnClickListener(
                new TimeIncreaseClickListener(this, timeText, displayTipView)
        );

        downButton.setOnClickListener(
                new TimeDecreaseClickListener(this, timeText, displayTipView)
        );

        // Holding a button runs its repeat listener, which performs the same step as a single
        // click.
        upButton.setLongClickRepeatListener(
                new TimeIncreaseRepeatListener(this, timeText, displayTipView), 200
        );

        downButton.setLongClickRepeatListener(
                new TimeDecreaseRepeatListener(this, timeText, displayTipView), 200
        );

        // The confirm button gets every view updateTimerViews needs plus the dialog, so it can
        // redraw the dialog and later close it.
        operateText.setOnClickListener(
                new TimerOperateClickListener(this, upButton, downButton, topTipView, displayTipView, timeText, operateText, dialog)
        );

        cancleButton.setOnClickListener(
                new TimerCancelClickListener(this, dialog)
        );

        dialog.setContentView(view);

        // A full screenWidth window with bottom gravity, so the dialog sits along the bottom edge.
        int screenWidth = AppUtils.getScreenSize()[0];
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = screenWidth;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Redraws the timer dialog from acManager. When isHsBeenSet is true, + and − are disabled,
     * bottomText shows the minutes left until getTimeingEndTime, and the operate text becomes the
     * cancel string. Otherwise + and − are enabled, and bottomText shows the chosen duration with
     * 打开 for power state 1 or 关闭 for any other. The operate text is then set_timeing_off for power
     * state 0 and set_timeing_on otherwise. bottomText is the same view the +/− listeners rewrite
     * with that format.
     */
    final void updateTimerViews(TextView upButton,
                                TextView downButton,
                                TextView topText,
                                TextView bottomText,
                                TextView timeText,
                                TextView cancleText
    ) {
        if (acManager.isHsBeenSet()) { // 已经设置了
            //定时已有不需要支持
            upButton.setEnabled(false);
            downButton.setEnabled(false);

            bottomText.setText(formatTimerText(acManager.getTimeingEndTime()));

            String tip = TmApp.getInstance().getResources().getString(R.string.set_timeing_cancle);
            cancleText.setText(tip);
            timeText.setText(
                    TimeFormatter.formatDuration(acManager.getDisplayTime(), false)
            );
        } else {
            //定时还没有设置，还可支持
            upButton.setEnabled(true);
            downButton.setEnabled(true);

            String tempString = TmApp.getInstance().getResources().getString(R.string.set_timeing_time_tip);

            bottomText.setText(String.format(tempString, TimeFormatter.formatDuration(
                    (long) acManager.getDisplayTime(), false), acManager.getPowerState() == 1? "打开" : "关闭"));

            timeText.setText(
                    TimeFormatter.formatDuration(acManager.getDisplayTime(), true)
            );

            if (acManager.getPowerState() == 0) {
                cancleText.setText(TmApp.getInstance().getResources().getString(R.string.set_timeing_off));
            } else {
                cancleText.setText(TmApp.getInstance().getResources().getString(R.string.set_timeing_on));
            }
        }
    }

    /**
     * time is the timer's end (ms); the tip shows the minutes left. An end time equal to now
     * already counts as ended.
     */
    private String formatTimerText(long time) {
        String timerText;
        if (time <= DateUtils2.now()) {
            timerText = "定时已结束";
        } else {
            String tempString = TmApp.getInstance().getResources().getString(R.string.set_timeing_time_tip);
            // Integer division turns the milliseconds left into whole minutes, rounded down:
            // 179999 left gives 2, and 180000 gives 3. now() is read a second time, so the
            // difference can be slightly smaller than the one just tested.
            timerText = String.format(tempString, TimeFormatter.formatDuration((time - DateUtils2.now()) / 60000, true), acManager.getPowerState() == 1? "打开" : "关闭");
        }

        return timerText;
    }

    /**
     * Unlike the timer dialog, a touch outside closes this one. The grid adapter holds this page
     * and receives the key list.
     */
    final void showExpandDialog(ArrayList<IrData.IrKey> expandKeyNames) {
        Dialog dialog = new Dialog(context,R.style.CustomDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        View panelView = DensityUtils.inflateLayout(R.layout.layout_ac_expand_grid, context);
        GridView gridView = (GridView)panelView.findViewById(R.id.ac_expand_grid);
        ExpandKeyAdapter adapter = new ExpandKeyAdapter(this);
        gridView.setAdapter(adapter);
        adapter.setExpandKeys(expandKeyNames);

        dialog.setContentView(panelView);

        int screenWidth = AppUtils.getScreenSize()[0];
        int screenHeight = AppUtils.getScreenSize()[1];
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = screenWidth;
        // Half the screen height by integer division: a height of 1921 gives 960.
        params.height = screenHeight / 2;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
