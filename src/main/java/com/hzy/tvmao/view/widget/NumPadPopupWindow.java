/*
 * Shows a numeric keypad as a dialog pinned to the bottom of the screen, passing every key tap on
 * to one listener that the caller supplies. onCreate inflates the layout, makes the window full
 * width with a light dim and a slide animation, and sets the dialog as the click handler for all
 * eleven keys. A background task then loads the current remote's IR data and enables or disables
 * each key from its key list. If a key id was given to the constructor, the replace-hint layout is
 * told to show a hint for it.
 */
package com.hzy.tvmao.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.hzy.tvmao.ir.IrController;
import com.hzy.tvmao.utils.ui.RemoteKeyStateHelper;
import com.seldeno.app.data.IrData;
import com.seldeno.app.gionee.R;

/**
 * 数字键盘的pop窗口
 *
 */
public class NumPadPopupWindow extends Dialog implements View.OnClickListener {

    /**
     * Ten digit keys plus the dot key; they are filled only in onCreate and stay null before the
     * dialog is first created.
     */
    TouchTextView num_1, num_2, num_3, num_4, num_5, num_6, num_7, num_8, num_9, num_0;
    TouchTextView remoter_num_dot;
    ReplaceBadKeyHintFrameLayout replace_hint_view;
    View remote_numpad;
    /**
     * Key id passed to the replace-hint view once the layout exists; null means no hint is shown.
     */
    String fkeyCreateToShow;
    /**
     * Receives every key click that this dialog forwards in onClick; it may stay null, in which
     * case taps do nothing.
     */
    public View.OnClickListener onClickListener;


    public NumPadPopupWindow(Context context, String fkeyCreateToshow) {
        super(context);
        this.fkeyCreateToShow = fkeyCreateToshow;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Returns null until onCreate has run, because the view is looked up only there.
     */
    public ReplaceBadKeyHintFrameLayout getReplaceHintView() {
        return replace_hint_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before any content is set, so this call comes ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_remoter_num_mi);

        num_1 = (TouchTextView) findViewById(R.id.num_1);
        num_2 = (TouchTextView) findViewById(R.id.num_2);
        num_3 = (TouchTextView) findViewById(R.id.num_3);
        num_4 = (TouchTextView) findViewById(R.id.num_4);
        num_5 = (TouchTextView) findViewById(R.id.num_5);
        num_6 = (TouchTextView) findViewById(R.id.num_6);
        num_7 = (TouchTextView) findViewById(R.id.num_7);
        num_8 = (TouchTextView) findViewById(R.id.num_8);
        num_9 = (TouchTextView) findViewById(R.id.num_9);
        remoter_num_dot = (TouchTextView) findViewById(R.id.remoter_num_dot);
        num_0 = (TouchTextView) findViewById(R.id.num_0);

        replace_hint_view = (ReplaceBadKeyHintFrameLayout) findViewById(R.id.replace_hint_view);
        replace_hint_view.setBackgroundResource(android.R.color.white);
        remote_numpad = findViewById(R.id.remote_numpad);

        // 全屏宽度，贴底显示
        Window w = this.getWindow();
        w.setDimAmount(0.3f);
        w.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is the screen width in pixels at creation time, so the keypad spans the full
        // width regardless of the layout's own width.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.horizontalMargin = 0;
        lp.x = 0;
        w.setWindowAnimations(R.style.bottom_popup);
        // Gravity, size and offsets take effect only when the changed attributes are written back
        // to the window here.
        w.setAttributes(lp);
        num_1.setOnClickListener(this);
        num_2.setOnClickListener(this);
        num_3.setOnClickListener(this);
        num_4.setOnClickListener(this);
        num_5.setOnClickListener(this);
        num_6.setOnClickListener(this);
        num_7.setOnClickListener(this);
        num_8.setOnClickListener(this);
        num_9.setOnClickListener(this);
        remoter_num_dot.setOnClickListener(this);
        num_0.setOnClickListener(this);

        // The IR data is fetched on a background thread; the key views are changed only in
        // onPostExecute, which runs on the UI thread.
        new AsyncTask<Void, Void, IrData>() {
            @Override
            protected IrData doInBackground(Void... params) {
                return IrController.getInstance().getCurrentRemote().findRemote().getIrData();
            }

            @Override
            protected void onPostExecute(IrData result) {
                // The helper is built from the remote's key list and decides per view whether that
                // key is enabled.
                RemoteKeyStateHelper helper = new RemoteKeyStateHelper(
                        result.keys);
                helper.setViewEnabled(num_1);
                helper.setViewEnabled(num_2);
                helper.setViewEnabled(num_3);
                helper.setViewEnabled(num_4);
                helper.setViewEnabled(num_5);
                helper.setViewEnabled(num_6);
                helper.setViewEnabled(num_7);
                helper.setViewEnabled(num_8);
                helper.setViewEnabled(num_9);
                helper.setViewEnabled(remoter_num_dot);
                helper.setViewEnabled(num_0);
            }
        }.execute();

        // This runs after the view lookups above, so replace_hint_view is already set.
        if (fkeyCreateToShow != null) {
            replace_hint_view.setHintFkey(fkeyCreateToShow);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are relayed unchanged, so the listener tells keys apart by the view it receives.
        if (onClickListener != null)
            onClickListener.onClick(v);
    }

}
