package com.hzy.tvmao.view.activity;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the AC test pager: the pager does not scroll by touch (the buttons move it), so
 * nothing follows a page change.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final TestACIRActivity activity;

    PageChangeListener(TestACIRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
