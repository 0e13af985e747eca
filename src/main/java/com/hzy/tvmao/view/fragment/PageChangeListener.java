/*
 * Forwards page selections from the ViewPager to ACContainerFragment, so the indicator icons and
 * the add button follow the page being shown. Scroll callbacks are ignored.
 */
package com.hzy.tvmao.view.fragment;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ACContainerFragment fragment;

    PageChangeListener(ACContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.switchPageIndicator(position);
        fragment.updatePageDots(position);
    }
}
