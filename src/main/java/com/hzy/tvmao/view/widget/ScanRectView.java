/*
 * Draws a scanner overlay. The whole view is filled with a half-transparent dark color, a centered
 * 216 dp square is cleared out of it, and a frame drawable is stretched over the same square.
 */
package com.hzy.tvmao.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.view.lib.picker.Scroller;
import com.seldeno.app.gionee.R;

public class ScanRectView extends View {

    public ScanRectView(Context context) {
        super(context);
        init();
    }

    public ScanRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

    }

    int size = DensityUtils.dp2px(216);
    Scroller scroller;
    Paint paint = new Paint();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();

        // Centers the square. On a 1080-pixel-wide view where 216 dp is 648 px, the left edge is
        // (1080 - 648) / 2 = 216. A view smaller than the square gives negative offsets, and the
        // square overflows both sides.
        int l = (w - size) / 2;
        int t = (h - size) / 2;

        canvas.drawColor(Color.parseColor("#80444444"));
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // CLEAR mode erases the pixels under the rectangle, so the paint color has no visible
        // effect.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(l, t, l + size, t + size, paint);

        Drawable drawable = getResources().getDrawable(R.drawable.gn_qrcode_yellowframe);
        drawable.setBounds(l, t, l + size, t + size);
        drawable.draw(canvas);
    }
}
