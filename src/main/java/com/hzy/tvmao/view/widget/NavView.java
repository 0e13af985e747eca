/*
 * Draws a five-key direction pad (up, down, left, right, OK) by swapping the whole container's
 * background to a per-key pressed drawable on touch, then back to a normal drawable 20 ms after
 * release. onFinishInflate attaches the touch listener to the children and looks up the mask
 * overlays. The enable setters keep five flags, the mask backgrounds and the children's enabled
 * state in step, and onTouch reads those flags. While a key is held, a registered long-click
 * listener gets repeated callbacks from a runnable that reposts itself on mHandler. Release,
 * cancel or a whole-pad disable removes that runnable.
 */
package com.hzy.tvmao.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.hzy.tvmao.AppBuildConfig;
import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.VibratorHelper;
import com.seldeno.app.gionee.R;

/**
 * 上下左右OK键
 */
public class NavView extends FrameLayout implements View.OnTouchListener {

    public NavView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * mMaskView covers the whole pad. The other five overlay single keys, and a transparent
     * background (color 0) means the key is shown as usable.
     */
    private View mMaskView, mOkView, mLeftView, mRightView, mUpView, mDownView;

    /**
     * Each flag decides only whether pressing its key swaps in the pressed artwork in onTouch.
     * isAllDisable reads them as well.
     */
    private boolean mOKEnable = true;
    private boolean mLEnable = true;
    private boolean mREnable = true;
    private boolean mUEnable = true;
    private boolean mDEnable = true;

    /**
     * 控制是否有效
     */
    public void setEnable(boolean isEnable) {
        // Every flag is set to the argument before either branch, so isAllDisable tracks this call
        // immediately.
        mOKEnable = isEnable;
        mLEnable = isEnable;
        mREnable = isEnable;
        mUEnable = isEnable;
        mDEnable = isEnable;

        // Enabling sets the five flags, clears the whole-pad mask and re-enables the child views.
        // It does not clear the per-key masks, so a key disabled by its own setter needs that
        // setter to restore its mask.
        if(isEnable){
            mMaskView.setBackgroundColor(0);

            findViewById(R.id.remoter_left).setEnabled(isEnable);
            findViewById(R.id.remoter_right).setEnabled(isEnable);
            findViewById(R.id.remoter_up).setEnabled(isEnable);
            findViewById(R.id.remoter_down).setEnabled(isEnable);
            findViewById(R.id.remoter_ok).setEnabled(isEnable);
        } else {
            mOKEnable = isEnable;
            mLEnable = isEnable;
            mREnable = isEnable;
            mUEnable = isEnable;
            mDEnable = isEnable;

            mMaskView.setBackgroundResource(R.drawable.remoter_nav_all_disable);
            // Disabled children no longer deliver the release, so end any repeat here.
            mHandler.removeCallbacks(mLongPressRunable);

            findViewById(R.id.remoter_left).setEnabled(isEnable);
            findViewById(R.id.remoter_right).setEnabled(isEnable);
            findViewById(R.id.remoter_up).setEnabled(isEnable);
            findViewById(R.id.remoter_down).setEnabled(isEnable);
            findViewById(R.id.remoter_ok).setEnabled(isEnable);
        }
    }

    public boolean isAllDisable(){
        // True only when all five flags are false. For example, with just OK enabled, the OR is
        // true and this returns false.
        return !(mOKEnable || mLEnable || mREnable || mUEnable || mDEnable);
    }

    /**
     * Enabling here only clears the whole-pad mask. The flags and the children's enabled state
     * stay as they were, so keys switched off by the false branch need setEnable(true) or their
     * own setters.
     */
    public void setAllEnable(boolean enable){
        if(enable){
            mMaskView.setBackgroundColor(0);
        } else {
            mMaskView.setBackgroundResource(R.drawable.remoter_nav_all_disable);
            mHandler.removeCallbacks(mLongPressRunable);
            mOKEnable = false;
            mLEnable = false;
            mREnable = false;
            mUEnable = false;
            mDEnable = false;

            findViewById(R.id.remoter_left).setEnabled(false);
            findViewById(R.id.remoter_right).setEnabled(false);
            findViewById(R.id.remoter_up).setEnabled(false);
            findViewById(R.id.remoter_down).setEnabled(false);
            findViewById(R.id.remoter_ok).setEnabled(false);
        }
    }

    /**
     * The per-key setters work the same way: update the flag, show or clear that key's own mask,
     * and toggle the matching child. They never touch the whole-pad mask.
     */
    public void setLeftEnable(boolean enable){
        mLEnable = enable;
        if(enable){
            mLeftView.setBackgroundColor(0);
        } else {
            mLeftView.setBackgroundResource(R.drawable.remoter_nav_left_disable);
        }
        findViewById(R.id.remoter_left).setEnabled(enable);
    }
    public void setRightEnable(boolean enable){
        mREnable = enable;
        if(enable){
            mRightView.setBackgroundColor(0);
        } else {
            mRightView.setBackgroundResource(R.drawable.remoter_nav_right_disable);
        }
        findViewById(R.id.remoter_right).setEnabled(enable);
    }
    public void setUpEnable(boolean enable){
        mUEnable = enable;
        if(enable){
            mUpView.setBackgroundColor(0);
        } else {
            mUpView.setBackgroundResource(R.drawable.remoter_nav_up_disable);
        }
        findViewById(R.id.remoter_up).setEnabled(enable);
    }
    public void setDownEnable(boolean enable){
        mDEnable = enable;
        if(enable){
            mDownView.setBackgroundColor(0);
        } else {
            mDownView.setBackgroundResource(R.drawable.remoter_nav_down_disable);
        }
        findViewById(R.id.remoter_down).setEnabled(enable);
    }
    public void setOkEnable(boolean enable){
        mOKEnable = enable;
        if(enable){
            mOkView.setBackgroundColor(0);
        } else {
            mOkView.setBackgroundResource(R.drawable.remoter_nav_ok_disable);
        }
        findViewById(R.id.remoter_ok).setEnabled(enable);
    }

    /**
     * These are backgrounds for the whole pad, one per pressed key plus the released one. They
     * stay null until a posted loader runs, so a touch before then sets a null background.
     */
    Drawable mNormalDrawable;
    Drawable mUpDrawable;
    Drawable mDownDrawable;
    Drawable mLeftDrawable;
    Drawable mRightDrawable;
    Drawable mOkDrawable;

    /**
     * Arguments are drawable resource ids, with idBg as the released background. This and
     * onFinishInflate assign the same six fields, so whichever posted runnable runs last decides
     * the artwork.
     */
    public void setNavDrawables(final int idUp, final int idDown, final int idLeft, final int idRight, final int idOk, final int idBg) {
        UiHandler.post(new Runnable() {
            @Override
            public void run() {
                mNormalDrawable = getResources().getDrawable(idBg);
                mUpDrawable = getResources().getDrawable(idUp);
                mDownDrawable = getResources().getDrawable(idDown);
                mLeftDrawable = getResources().getDrawable(idLeft);
                mRightDrawable = getResources().getDrawable(idRight);
                mOkDrawable = getResources().getDrawable(idOk);
            }
        });
    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        UiHandler.post(new Runnable() {
            @Override
            public void run() {
                mNormalDrawable = getResources().getDrawable(R.drawable.remoter_nav_bg_normal2);
                mUpDrawable = getResources().getDrawable(R.drawable.remoter_up_pressed2);
                mDownDrawable = getResources().getDrawable(R.drawable.remoter_down_pressed2);
                mLeftDrawable = getResources().getDrawable(R.drawable.remoter_left_pressed2);
                mRightDrawable = getResources().getDrawable(R.drawable.remoter_right_pressed2);
                mOkDrawable = getResources().getDrawable(R.drawable.remoter_ok_pressed2);
            }
        });

        // 最后一个子视图是遮罩, 不接收触摸
        for(int i=0;i< getChildCount()-1;i++) {
            // If the layout had, for example, seven children, indices 0 to 5 would get the
            // listener and index 6 would not.
            View child = getChildAt(i);
            child.setOnTouchListener(this);
        }

        mMaskView = findViewById(R.id.nav_enable_mask);
        mOkView = findViewById(R.id.nav_enable_mask_ok);
        mLeftView = findViewById(R.id.nav_enable_mask_left);
        mRightView = findViewById(R.id.nav_enable_mask_right);
        mUpView = findViewById(R.id.nav_enable_mask_up);
        mDownView = findViewById(R.id.nav_enable_mask_down);
    }

    @SuppressLint("NewApi")
    @Override
    public void setBackground(Drawable background) {
        // Versions 17 and above use setBackground. Older ones fall back to setBackgroundDrawable,
        // and the lint suppression covers the newer call.
        if (AppBuildConfig.sdkVersion > 16) {
            super.setBackground(background);
        } else {
            super.setBackgroundDrawable(background);
        }
    }

    public interface OnTwoKeyLongClickListener {
        void onTwoKeyLongClickListener(View view);
    }

    /**
     * While this is null, touches never schedule the repeating callback.
     */
    OnTwoKeyLongClickListener mTwoKeyLongClickListener;

    public void setOnTwoKeyLongClickListener(OnTwoKeyLongClickListener onTwoKeyLongClickListener) {
        mTwoKeyLongClickListener = onTwoKeyLongClickListener;
    }

    /**
     * Holds the key being pressed. It is set on down only when a listener exists and cleared on up
     * or cancel.
     */
    View mLongClickView;
    /**
     * Created without a Looper argument, so it posts to the thread that built the view. Both the
     * touch path and the disable paths use it to cancel the same runnable.
     */
    Handler mHandler = new Handler();
    // 长按期间每200毫秒重复回调一次
    private Runnable mLongPressRunable = new Runnable() {
        public void run() {
            // Turns vibration off while repeating. Nothing in this class turns it back on.
            VibratorHelper.getInstance().setEnabled(false);

            AppLog.debug("long pressing..." + mLongClickView.getTag());
            if (mTwoKeyLongClickListener != null) {
                mTwoKeyLongClickListener.onTwoKeyLongClickListener(mLongClickView);
            }

            // Reposting itself keeps the callbacks coming until removeCallbacks stops it. For
            // example, a hold of 1.2 s fires at 700, 900 and 1100 ms, three calls in all.
            mHandler.postDelayed(this, 200);
        }
    };

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mTwoKeyLongClickListener != null) {
                    mLongClickView = view;
                    // The first repeat waits 700 ms, so a short tap released sooner never reaches
                    // the listener.
                    mHandler.postDelayed(mLongPressRunable, 700);
                }
                // Each flag decides only whether the pressed artwork appears. The long-press timer
                // above is started before this check.
                switch (view.getId()) {
                    case R.id.remoter_left:
                        if(mLEnable){
                            setBackground(mLeftDrawable);
                        }
                        break;
                    case R.id.remoter_right:
                        if(mREnable){
                            setBackground(mRightDrawable);
                        }
                        break;
                    case R.id.remoter_up:
                        if(mUEnable){
                            setBackground(mUpDrawable);
                        }
                        break;
                    case R.id.remoter_down:
                        if(mDEnable){
                            setBackground(mDownDrawable);
                        }
                        break;
                    case R.id.remoter_ok:
                        if(mOKEnable){
                            setBackground(mOkDrawable);
                        }
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTwoKeyLongClickListener != null) {
                    mHandler.removeCallbacks(mLongPressRunable);
                    mLongClickView = null;
                }
                // The normal background comes back 20 ms after release or cancel, whether or not a
                // long-click listener exists.
                UiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setBackground(mNormalDrawable);
                    }
                }, 20);
                break;
        }
        // Returning false leaves the event unconsumed, so the touched child still runs its own
        // click handling.
        return false;
    }
}
