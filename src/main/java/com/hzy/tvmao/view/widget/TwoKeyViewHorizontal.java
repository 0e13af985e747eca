/*
 * Runs a horizontal two-key strip with right-pressed and left-pressed images over a horizontal
 * normal background, using the same 700 ms long-press start and 200 ms repeat to the listener. The
 * default images are loaded by a runnable posted from onFinishInflate, so the drawable fields stay
 * null until it runs. onTouch swaps the background and arms or stops the repeat. A release, a
 * cancel or setEnable(false) stops the repeat and turns vibration back on.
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
 * 双键，渠道和音量，长按连续发送，水平方向
 */
public class TwoKeyViewHorizontal extends LinearLayout implements View.OnTouchListener {
    Drawable mChUpDrawable;
    Drawable mChDownDrawable;
    Drawable mChNormalDrawable;

    /**
     * Child whose press armed the repeat; it is given to the listener on each repeat and cleared
     * on release or cancel when a listener is set.
     */
    View mLongClickView;

    /**
     * When false, onTouch ignores every action and the repeat runnable stops re-posting.
     */
    boolean mEnable = true;

    public TwoKeyViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTwoKeyLongClickListener {
        void onTwoKeyLongClickListener(View v);
    }

    /**
     * A press arms the repeat only when this is set; otherwise presses only change the background.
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
        // Both ids must exist among the children, since the result of findViewById is used without
        // a null check.
        findViewById(R.id.remoter_twokey_up).setEnabled(enable);
        findViewById(R.id.remoter_twokey_down).setEnabled(enable);
    }

    /**
     * Owns the long-press posts; removeCallbacks only cancels what was posted through it.
     */
    Handler mHandler = new Handler();

    public void setText(String channelText) {

    }

    /**
     * Only the three fields change, and the current background is kept; the new images first
     * appear on the next press or release.
     */
    public void setNavDrawables(final int chUpRes, final int chDownRes, final int normalRes) {
        UiHandler.post(new Runnable() {
            @Override
            public void run() {
                mChUpDrawable = getResources().getDrawable(chUpRes);
                mChDownDrawable = getResources().getDrawable(chDownRes);
                mChNormalDrawable = getResources().getDrawable(normalRes);
            }
        });
    }

    /**
     * Fires 700 ms after a press and then every 200 ms: held 1.05 s, it calls the listener at 700
     * and 900 ms. Once mEnable is false it stops without re-posting.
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

    @Override
    protected void onFinishInflate() {
        // The default horizontal images are assigned only when this posted runnable runs, after
        // inflation has returned.
        UiHandler.post(new Runnable() {
            @Override
            public void run() {
                mChUpDrawable = getResources().getDrawable(R.drawable.remoter_ch_vol_right_pressed_horizontal);
                mChDownDrawable = getResources().getDrawable(R.drawable.remoter_ch_vol_left_pressed_horizontal);
                mChNormalDrawable = getResources().getDrawable(R.drawable.remoter_ch_vol_bkg_horizontal);
            }
        });

        // Only ImageView children get this listener, so other children never change this view's
        // background.
        for (int i = 0; i < this.getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof ImageView) {
                v.setOnTouchListener(this);
            }
        }

        super.onFinishInflate();
    }

    @Override
    public void setBackground(Drawable background) {
        // At sdkVersion above 16 it uses setBackground, otherwise setBackgroundDrawable.
        if (AppBuildConfig.sdkVersion > 16) {
            super.setBackground(background);
        } else {
            super.setBackgroundDrawable(background);
        }
    }

    @TargetApi(16)
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every action is refused while disabled, including release and cancel; setEnable(false)
        // has already cancelled the repeat and reset the background.
        if (!mEnable)
            return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mTwoKeyLongClickListener != null) {
                    mLongClickView = v;
                    mHandler.postDelayed(mLongPressRunable, 700);
                }

                // Only the two remote ids map to pressed images: remoter_twokey_up shows the
                // right-pressed image and remoter_twokey_down the left-pressed one.
                switch (v.getId()) {
                    case R.id.remoter_twokey_up:
                        setBackground(mChUpDrawable);
                        break;
                    case R.id.remoter_twokey_down:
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
                // Restoring after 20 ms keeps the pressed image visible briefly even on a quick
                // tap.
                UiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setBackground(mChNormalDrawable);
                    }

                }, 20);
                break;
        }
        // Returning false lets the child handle the event too, for example as a click.
        return false;
    }
}
