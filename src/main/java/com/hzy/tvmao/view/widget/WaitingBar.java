/*
 * Runs a centred row of five dots in which one dot shows the indicator image; that dot steps right
 * every 200 ms and wraps back to the first. init sizes each dot from the indicator bitmap, adds 10
 * px side margins and starts a Handler loop. Each message marks dot msg.what with the indicator
 * image, returns the previous dot in mOldDot to the _sel image, and schedules the next index.
 * Attaching restarts the loop at dot 0, and detaching drops all pending messages, so no step runs
 * while the view is detached.
 */
package com.hzy.tvmao.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldeno.app.gionee.R;

@SuppressLint("NewApi")
public class WaitingBar extends LinearLayout {
    private Context context;
    /**
     * Dot count and also the wrap point: the index runs 0 to 4 and then returns to 0.
     */
    private static final int NUM = 5;

    public WaitingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public WaitingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public WaitingBar(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        // Decoded only for its pixel size; every dot gets that width and height.
        Bitmap bm =
                BitmapFactory.decodeResource(getResources(),
                        R.drawable.office_waitingbar_indicator);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        bm.getWidth(), bm.getHeight());
        params.leftMargin = 10;
        params.rightMargin = 10;
        for (int i = 0; i < NUM; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(params);
            // Dot 0 starts with the indicator image and the rest with the _sel image, which
            // matches mOldDot starting at dot 0.
            if (i != 0) {
                imageView.setBackgroundResource(R.drawable.office_waitingbar_indicator_sel);
            } else {
                imageView.setBackgroundResource(R.drawable.office_waitingbar_indicator);
            }
            addView(imageView);
        }
        mOldDot = (ImageView) getChildAt(0);
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int pos = msg.what;
                if (null != mOldDot) {
                    mOldDot.setBackgroundResource(R.drawable.office_waitingbar_indicator_sel);
                }
                ImageView imageView = (ImageView) getChildAt(pos);
                imageView.setBackgroundResource(R.drawable.office_waitingbar_indicator);
                mOldDot = imageView;
                // After dot 4, pos becomes 5, which equals NUM, so the next message goes back to
                // 0.
                pos += 1;
                sendEmptyMessageDelayed(pos == NUM ? 0 : pos, 200);
            }
        };
        // Starts the cycle at dot 0. From then on it keeps re-posting itself while attached.
        mHandler = handler;
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing first keeps a single loop, because init already sent a message; two chains
        // would step the dot twice per 200 ms.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending step so the self-posting loop stops while the view is off the
        // window.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private Handler mHandler;

    /**
     * The dot that currently shows the indicator image; the next step returns it to the _sel
     * image.
     */
    ImageView mOldDot;
}
