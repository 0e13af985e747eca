/*
 * Draws a square hint image centred in the stored width-by-height box, with a side equal to the
 * smaller of the two, and then draws the wrapped background drawable over it. The size is captured
 * once at construction, so a view that has not been laid out yet gives zero width and height, and
 * the hint then has no area.
 */
package com.hzy.tvmao.view.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.gionee.R;

//button的背景图：先居中画坏键提示图，再画原背景
public class BadKeyReplaceHintDrawable extends Drawable {
    Drawable drawable;

    int w;
    int h;

    public BadKeyReplaceHintDrawable(View view) {
        this(view.getBackground(),view.getWidth(),view.getHeight());
    }
    public BadKeyReplaceHintDrawable(Drawable drawable, int w, int h) {
        this.drawable = drawable;
        this.w = w;
        this.h = h;
    }

    @Override
    public void draw(Canvas canvas) {
        AppLog.debug("w:"+w+",h:"+h);
        // Example: with w=200 and h=100 the square is 100x100, offsetLeft = 100-50 = 50 and
        // offsetTop = 50-50 = 0, so the square is centred horizontally and fills the full height.
        int actualW = Math.min(w,h);
        int actualH = Math.min(w,h);

        int offsetLeft = w/2 - actualW/2;
        int offsetTop = h/2 - actualH/2;
        Drawable myD = TmApp.getInstance().getResources().getDrawable(R.drawable.remote_badkey_key_png);
        myD.setBounds(offsetLeft,offsetTop,actualW+offsetLeft,actualH+offsetTop);
        myD.draw(canvas);
        // A view with no background passes null here, and then only the hint image is drawn.
        if (drawable != null) {
            drawable.draw(canvas);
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
        return 0;
    }
}
