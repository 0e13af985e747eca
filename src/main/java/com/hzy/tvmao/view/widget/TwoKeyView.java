/*
 * Runs an up/down key strip whose background image shows which button is pressed, and which keeps
 * reporting a held button to a long-press listener. onFinishInflate makes this view the touch
 * listener of each ImageView child. onTouch swaps the background on press and arms
 * mLongPressRunable after 700 ms; on release or cancel it stops the runnable and restores the
 * normal background. The runnable passes the held view to the listener every 200 ms and turns
 * vibration off until a release, cancel or setEnable(false) turns it back on.
 */
package com.hzy.tvmao.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hzy.tvmao.AppBuildConfig;
import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.VibratorHelper;
import com.seldeno.app.gionee.R;

/**
 * 双键，渠道和音量，长按连续发送
 */
public class TwoKeyView extends LinearLayout implements View.OnTouchListener {
    /**
     * Backgrounds for the up-pressed, down-pressed and released states; init loads the defaults
     * and setNavDrawables replaces them.
     */
    Drawable mChUpDrawable;
    Drawable mChDownDrawable;
    Drawable mChNormalDrawable;

    /**
     * Child whose press armed the repeat; it is handed to the listener on each repeat and cleared
     * on release or cancel when a listener is set.
     */
    View mLongClickView;

    /**
     * When false, new presses are refused and the repeat runnable stops re-posting itself.
     */
    boolean mEnable = true;

    public TwoKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mChUpDrawable = getResources().getDrawable(R.drawable.remoter_ch_vol_up_pressed);
        mChDownDrawable = getResources().getDrawable(R.drawable.remoter_ch_vol_down_pressed);
        mChNormalDrawable = getResources().getDrawable(R.drawable.remoter_ch_vol_bkg);
    }

    public interface OnTwoKeyLongClickListener {
        void onTwoKeyLongClickListener(View v);
    }

    /**
     * A press arms the repeat only when this is set; without it a press only changes the
     * background.
     */
    OnTwoKeyLongClickListener mTwoKeyLongClickListener;

    public void setOnTwoKeyLongClickListener(OnTwoKeyLongClickListener l) {
        mTwoKeyLongClickListener = l;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        if (!enable) {
            // Disabled children no longer deliver the release, so end any press here.
            mHandler.removeCallbacks(mLongPressRunable);
            VibratorHelper.getInstance().setEnabled(true);
            setBackground(mChNormalDrawable);
        }
        // Both button ids must exist among the inflated children, since the lookup result is used
        // without a null check.
        findViewById(R.id.remoter_twokey_up).setEnabled(enable);
        findViewById(R.id.remoter_twokey_down).setEnabled(enable);
    }

    public void setText(String channelText) {

    }

    /**
     * Holds the long-press posts; removeCallbacks only cancels posts made through this same
     * handler.
     */
    Handler mHandler = new Handler();

    /**
     * The loads happen in a posted runnable, so the new images and the reset background take
     * effect after this call returns, not during it.
     */
    public void setNavDrawables(final int chUpRes, final int chDownRes, final int normalRes) {
        UiHandler.post(new Runnable() {
            @Override
            public void run() {
                mChUpDrawable = getResources().getDrawable(chUpRes);
                mChDownDrawable = getResources().getDrawable(chDownRes);
                mChNormalDrawable = getResources().getDrawable(normalRes);
                setBackground(mChNormalDrawable);
            }
        });
    }

    /**
     * First runs 700 ms after a press, then every 200 ms: a button held 1.45 s fires at 700, 900,
     * 1100 and 1300 ms, four callbacks. If mEnable is false it neither calls back nor re-posts,
     * which ends the chain.
     */
    private Runnable mLongPressRunable = new Runnable() {
        @Override
        public void run() {
            if (mEnable) {
                VibratorHelper.getInstance().setEnabled(false);
                AppLog.debug("long pressing..." + mLongClickView.getTag());
                if (mTwoKeyLongClickListener != null) {
                    mTwoKeyLongClickListener.onTwoKeyLongClickListener(mLongClickView);
                }
                mHandler.postDelayed(this, 200);
            }
        }
    };


    /**
     * Wiring waits for inflation because the children exist only then; only ImageView children get
     * this listener.
     */
    @Override
    protected void onFinishInflate() {
        for (int i = 0; i < this.getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof ImageView) {
                v.setOnTouchListener(this);
            }
        }

        super.onFinishInflate();
    }

    /**
     * Chooses the method by AppBuildConfig.sdkVersion: above 16 it calls setBackground, and at 16
     * or below the older setBackgroundDrawable.
     */
    @Override
    public void setBackground(Drawable background) {
        if (AppBuildConfig.sdkVersion > 16) {
            super.setBackground(background);
        } else {
            super.setBackgroundDrawable(background);
        }
    }

    @TargetApi(16)
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While disabled only new presses are refused; releases and cancels still pass, so a press
        // begun before disabling can finish.
        if (!mEnable && event.getAction() == MotionEvent.ACTION_DOWN)
            return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mTwoKeyLongClickListener != null) {
                    mLongClickView = v;
                    mHandler.postDelayed(mLongPressRunable, 700);
                }

                // The remote ids and the ac_command ids share the up and down images; any other id
                // leaves the background unchanged.
                switch (v.getId()) {
                    case R.id.remoter_twokey_up:
                    case R.id.ac_command_heat_up:
                        setBackground(mChUpDrawable);
                        break;
                    case R.id.remoter_twokey_down:
                    case R.id.ac_command_heat_down:
                        setBackground(mChDownDrawable);
                        break;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                VibratorHelper.getInstance().setEnabled(true);
                if (mTwoKeyLongClickListener != null) {
                    mHandler.removeCallbacks(mLongPressRunable);
                    mLongClickView = null;
                }
                // The normal image returns 20 ms after release, so even a quick tap shows the
                // pressed image briefly.
                UiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setBackground(mChNormalDrawable);
                    }

                }, 20);


                break;
        }
        // Returning false leaves the event to the child's own handling, such as its click
        // listener.
        return false;
    }
}
