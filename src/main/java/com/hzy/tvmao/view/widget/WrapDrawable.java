/*
 * Draws a wrapped drawable at its intrinsic size, centred on the canvas rather than stretched to
 * bounds. After drawing, it resets the wrapped bounds to 0,0 and the intrinsic size. Alpha and
 * color filter calls are ignored.
 */
package com.hzy.tvmao.view.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import com.hzy.tvmao.utils.AppLog;

public class WrapDrawable extends Drawable {

    Drawable drawable;

    public WrapDrawable(Drawable d) {
        this.drawable=d;
    }

    @Override
    public void draw(Canvas canvas) {
        // With a null drawable nothing is drawn.
        if(drawable!=null) {

            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();

            AppLog.debug("w1:" + drawable.getIntrinsicWidth() + ",h1:" + drawable.getIntrinsicHeight());
            AppLog.debug("w:" + canvas.getWidth() + ",h:" + canvas.getHeight());
            // Centring uses the canvas size, not getBounds(): a 400x200 canvas and a 100x60
            // drawable give l=150 and t=70, so it is drawn from 150,70 to 250,130.
            int l = canvas.getWidth()/2 - w/2;
            int t = canvas.getHeight()/2 - h/2;
            AppLog.debug("l:"+l+",t:"+t);

            drawable.setBounds(l,t,l+w,t+h);
            drawable.draw(canvas);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }
}
