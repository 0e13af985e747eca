package com.hzy.tvmao.view.widget;

import android.view.View;

/**
 * The shape of ViewPager.PageTransformer, which support-v4 r7's ViewPager lacks.
 */
public interface PageTransformer {
    void transformPage(View view, float position);
}
