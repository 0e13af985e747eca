/*
 * Shows a channel number digit by digit in an overlay inside the host activity's base layout. The
 * constructor finds or inflates the overlay and hides it. It also makes the overlay clickable.
 * showChannelNumber then makes it visible, queues one runnable per digit 500 ms apart on the
 * container's message queue, and queues the caller's callback 500 ms after the last digit.
 */
package com.hzy.tvmao.utils.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldeno.app.gionee.R;

/**
 * 选台界面的数字层
 */
public class ChannelNumberLayer {

    /**
     * Text view inside the overlay; it is public, so the digit runnables, which get this layer,
     * can update it.
     */
    public TextView numberView;
    /**
     * Root of the overlay; its postDelayed schedules every step of showChannelNumber.
     */
    View container;

    @SuppressLint("CutPasteId")
    public ChannelNumberLayer(Activity host) {
        // The host must already contain base_content_layout, because the overlay is attached to
        // that group.
        ViewGroup baseview = (ViewGroup) host.findViewById(R.id.base_content_layout);

        // Inflating only when the container is missing keeps a single overlay in the layout, even
        // when several layers are built for the same activity.
        if (baseview.findViewById(R.id.changenum_container) == null) {
            // add to basevew
            LayoutInflater.from(host).inflate(R.layout.tvwall_changenum_layer, baseview);
        }
        // Looked up again rather than taken from inflate's return value, because inflate with a
        // root returns the root, not the inflated child.
        container = baseview.findViewById(R.id.changenum_container);
        container.setVisibility(View.INVISIBLE);
        // A clickable overlay takes touches itself, so taps during the animation do not reach the
        // views below it.
        container.setClickable(true);

        numberView = (TextView) container.findViewById(R.id.channel_layer_num);
    }

    // 方法动作：
    // 1 显示数字层
    // 2 逐位显示目标数字
    // 3 执行回调

    public void showChannelNumber(int num, ChannelNumberCallback callback) {
        container.setVisibility(View.VISIBLE);

        // Splits the number into digits: 345 gives hundred 3, ten (345-300)/10 = 4 and one 5.
        int hundred = num / 100;
        int ten = (num - hundred * 100) / 10;
        int one = (num % 10);

        // Running delay in milliseconds; each queued digit adds 500.
        int timeaddup = 0;

        // Leading zero hundreds are skipped: 45 starts directly with the tens digit at 0 ms.
        if (hundred != 0) {
            container.postDelayed(new ShowHundredRunnable(this, hundred), timeaddup);

            timeaddup += 500;
        }

        // The tens digit is also posted when it is zero but hundreds are not, so 105 shows 1, 0, 5
        // at 0, 500 and 1000 ms.
        if (hundred != 0 || ten != 0)
        {
            container.postDelayed(new ShowTenRunnable(this, ten), timeaddup);
            timeaddup += 500;
        }

        // The ones digit is always shown. For 7 it is the only digit, at 0 ms.
        container.postDelayed(new ShowOneRunnable(this, one), timeaddup);
        timeaddup += 500;
        // The callback lands 500 ms after the last digit: at 1500 ms for 345 and at 500 ms for 7.
        container.postDelayed(new NumberCallbackRunnable(this, callback), timeaddup);
    }

}
