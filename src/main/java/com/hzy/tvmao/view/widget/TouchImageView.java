/*
 * An ImageView that paints an optional white text label centered over its image, on one line or
 * split over two.
 */
package com.hzy.tvmao.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.hzy.tvmao.utils.ui.DensityUtils;

public class TouchImageView extends ImageView {

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    public String getText() {
        return mText;
    }

    /**
     * Null or empty text hides the label; postInvalidate allows the call from a non-UI thread.
     */
    public void setText(String mText) {
        this.mText = mText;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(this.mText)) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(Color.rgb(255, 255, 255));
            p.setTextSize(mTextSize);
            Paint.FontMetricsInt fm = p.getFontMetricsInt();
            float h = fm.bottom - fm.top;

            int left;
            float top;
            // longer non-latin text is split over two lines
            if (mText.length() > 3 && !mText.matches("^[a-zA-Z]*")) {
                String shown = mText;
                // matches needs the whole string to be letters, so "ab1c" is split. Text over five
                // characters is cut to four, then the first two characters form line one and the
                // rest line two: "12345" becomes "12" and "345", and "123456" becomes "12" and
                // "34".
                if (shown.length() > 5) {
                    shown = shown.substring(0, 4);
                }

                String firstLine = shown.substring(0, 2);
                String secondLine = shown.substring(2);
                Rect rect = new Rect();
                p.getTextBounds(firstLine, 0, firstLine.length(), rect);
                left = (this.getWidth() - rect.width()) / 2;

                p.getTextBounds(secondLine, 0, secondLine.length(), rect);
                int leftSecond = (this.getWidth() - rect.width()) / 2;

                // Baseline of the second line: the two-line block of height 2h is centered
                // vertically, less two font bottoms, and the first line sits mTextSize above it.
                top = this.getHeight() - (this.getHeight() - h * 2f) / 2f - fm.bottom * 2;

                float firstLineTop = top - mTextSize;
                canvas.drawText(firstLine, left, firstLineTop, p);

                float secondLineTop = top;
                canvas.drawText(secondLine, leftSecond, secondLineTop, p);


            } else {
                Rect rect = new Rect();
                p.getTextBounds(mText, 0, mText.length(), rect);
                left = (this.getWidth() - rect.width()) / 2;
                // Centers one line of height h. With a 100 px tall view, h = 20 and a font bottom
                // of 4, the baseline is 100 - 40 - 4 = 56.
                top = this.getHeight() - (this.getHeight() - h) / 2f - fm.bottom;

                canvas.drawText(mText, left, top, p);
            }
        }
    }

    private String mText;
    /**
     * 13 dp converted to pixels once, at construction.
     */
    private int mTextSize = DensityUtils.dp2px(13);
}
