/*
 * Shrinks and fades pages as they move away from the centre, down to 85% scale and 50% alpha, and
 * shifts them horizontally to close the gap that scaling leaves. Pages with a position outside
 * [-1,1] are left as they are.
 */
package com.hzy.tvmao.view.widget;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("NewApi")
public class ZoomOutPageTransformer implements PageTransformer {
    /**
     * Lower bounds: scale never falls below 0.85 and alpha never below 0.5.
     */
    private static float MIN_SCALE = 0.85f;
    private static float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {

        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position >= -1 && position <= 1) { // [-1,1]
            // Offset the page horizontally by the margins a page scaled to scaleFactor would leave
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // Negative positions lie on one side of the centre and positive on the other, so the
            // two sides get mirror-image offsets.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // Alpha follows scale linearly: at |position| 0.1 the scale is 0.9 and the alpha is
            // 0.5 + (0.05/0.15)*0.5 ≈ 0.667. From |position| 0.15 on, both stay at their minimums.
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
