/*
 * Lets the user pick a count from 1 to 999 in a NumberPicker. The title and the
 * OnCountChosenListener are stored in fields before show(). onCreate then builds the views and
 * gives the OK button a ConfirmCountListener that reads the picker and the listener, while the
 * cancel button only closes the dialog.
 */
package com.hzy.tvmao.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.view.lib.picker.NumberPicker;
import com.seldeno.app.gionee.R;

public class ChooseCountDialog extends Dialog {

    /**
     * These fields are package-private so that ConfirmCountListener can read the chosen value and
     * the listener.
     */
    NumberPicker countPicker;
    String title;
    private TextView cancelButton;

    private TextView okButton;

    OnCountChosenListener onCountChosenListener;

    public ChooseCountDialog(Context context) {
        super(context, R.style.dialog_common_transparent);
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) rather than overriding it, so it only stores
     * the text. onCreate copies the text into the layout's title view, so call this before the
     * dialog is first shown.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_slr_camera_choose_count);
        TextView titleV = findViewById(R.id.tv_dialog_title);
        titleV.setText(title);
        countPicker = findViewById(R.id.et_choose_count);
        countPicker.setMinValue(1);
        countPicker.setMaxValue(999);

        cancelButton = findViewById(R.id.dialog_choosetime_cancel);
        okButton = findViewById(R.id.dialog_choosetime_ok);

        cancelButton.setOnClickListener(new DismissClickListener(this));
        okButton.setOnClickListener(new ConfirmCountListener(this));

        setDialogWidth();
    }

    public void setOnCountChosenListener(OnCountChosenListener onCountChosenListener) {
        this.onCountChosenListener = onCountChosenListener;
    }

    /**
     * Sets the window to 77% of the default display width. For example, 1080 px gives 831 px after
     * truncation.
     */
    private void setDialogWidth() {
        Display d = ((WindowManager) TmApp.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * 0.77); // 宽度为屏幕大部分
        getWindow().setAttributes(lp);
    }
}
