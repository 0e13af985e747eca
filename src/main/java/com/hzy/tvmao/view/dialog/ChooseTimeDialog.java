/*
 * Lets the user pick two values, each from 0 to 59, in two NumberPickers. ConfirmTimeListener
 * turns the values into a Date for the OnTimeChosenListener. After the first layout pass, two
 * global layout listeners set each text label's top margin so that the label is centred vertically
 * against one picker.
 */
package com.hzy.tvmao.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.view.lib.picker.NumberPicker;
import com.seldeno.app.gionee.R;

/**
 * 选择时间的对话框
 */

public class ChooseTimeDialog extends AlertDialog {

    /**
     * These fields are package-private because the confirm listener and the label-centring
     * listeners read them directly.
     */
    NumberPicker hourPicker;
    TextView minuteLabel;
    NumberPicker minutePicker;
    TextView secondLabel;
    private TextView cancelButton;
    private TextView okButton;

    String title;

    OnTimeChosenListener onTimeChosenListener;

    public ChooseTimeDialog(Context context) {
        super(context, R.style.dialog_common_transparent);
    }

    /**
     * Only stores the text, which onCreate reads, so call this before show(). It overloads
     * Dialog.setTitle(CharSequence) and does not override it.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnTimeChosenListener(OnTimeChosenListener onTimeChosenListener) {
        this.onTimeChosenListener = onTimeChosenListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_slr_camera_choose_time);
        TextView titleV = findViewById(R.id.tv_dialog_title);
        titleV.setText(title);

        cancelButton = findViewById(R.id.dialog_choosetime_cancel);
        okButton = findViewById(R.id.dialog_choosetime_ok);

        hourPicker  = findViewById(R.id.np_hour);
        minuteLabel = findViewById(R.id.tv_tag_minite);

        minutePicker = findViewById(R.id.np_min);
        secondLabel = findViewById(R.id.tv_tag_second);

        // ConfirmTimeListener reads hourPicker's value as the minute and minutePicker's as the
        // second, so both pickers span 0–59.
        hourPicker.setMaxValue(59);
        hourPicker.setMinValue(0);

        minutePicker.setMaxValue(59);
        minutePicker.setMinValue(0);
        cancelButton.setOnClickListener(new CancelTimeListener(this));
        okButton.setOnClickListener(new ConfirmTimeListener(this));

        setDialogWidth();

        // 布局完成后让标签与选择器垂直居中
        minutePicker.getViewTreeObserver().addOnGlobalLayoutListener(new SecondLabelCenterListener(this));
        // Each of the two listeners removes itself after its first call, so each label margin is
        // set only once.
        hourPicker.getViewTreeObserver().addOnGlobalLayoutListener(new MinuteLabelCenterListener(this));
    }

    private void setDialogWidth() {
        Display d = ((WindowManager) TmApp.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * 0.77); // 宽度为屏幕大部分
        getWindow().setAttributes(lp);
    }
}
