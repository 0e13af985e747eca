/*
 * Repeats a listener action for as long as the view stays pressed after a long click. The long
 * click starts a background thread that polls isPressed and, on every fifth poll, sends a message
 * to a Handler. The Handler was created in the constructor, so it calls repeatAction on the thread
 * that built the view. The interval set with the listener is split into five sleeps, so the action
 * fires about once per interval.
 */
package com.hzy.tvmao.view.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**长按该控件，一直触发相关操作*/
@SuppressLint("NewApi")
public class LongTextView extends TextView {
	public LongTextView(Context context) {
		super(context);
        init();
	}
	public LongTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
        init();
	}
	
	public LongTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        init();
	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public LongTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
        init();
	}
	private void init() {
		handler = new MyHandler(this);
		setOnLongClickListener(new OnLongClickListener() {

            @Override
			public boolean onLongClick(View v) {
				new Thread(new LongClickThread(LongTextView.this)).start();
				return true;
			}
		});
	}

	static class MyHandler extends Handler
    {
        /**
         * The view is held only weakly, so pending messages do not keep a discarded view alive;
         * once the view is collected, messages are ignored.
         */
        private WeakReference ref;
        MyHandler(LongTextView view) {
            ref = new WeakReference(view);
        }
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            LongTextView view = (LongTextView) ref.get(); 
            if (view == null)
                return;
            if(view.repeatListener != null){
            	view.repeatListener.repeatAction();
            }
        }
    };
	MyHandler handler;

	
	public interface LongClickRepeatListener {
		void repeatAction();
	}

	LongClickRepeatListener repeatListener;
	public void setLongClickRepeatListener(LongClickRepeatListener repeatListener) {
		// With the default interval of 100 ms, the thread sleeps 20 ms per poll and sends a
		// message every fifth poll, which is about once every 100 ms.
		setLongClickRepeatListener(repeatListener,100);
	}
	long intervalTime;
	public void setLongClickRepeatListener(LongClickRepeatListener repeatListener,long intervalTime) {
		this.repeatListener = repeatListener;
		this.intervalTime = intervalTime;
	}
	
	class LongClickThread implements Runnable {
		private final LongTextView longTextView;
        private int num;

        LongClickThread(LongTextView longTextView) {
			this.longTextView = longTextView;
		}


		@Override
		public void run() {
			// The loop ends as soon as the view is no longer pressed, so releasing it stops the
			// repeats within one sleep of intervalTime/5.
			while (longTextView.isPressed()) { 
                num++;
                if(num % 5 == 0) {
                    handler.sendEmptyMessage(1);
                }
                SystemClock.sleep(intervalTime/5);
			}
		}
		
	}

	
}
