/*
 * Page-change listener that saves the title of each newly selected page to PrefStore, so that
 * restoreSelectedPage can reopen the same tab the next time the fragment builds its views.
 */
package com.hzy.tvmao.view.fragment;

import android.support.v4.view.ViewPager;

import com.hzy.tvmao.constants.PrefKeys;
import com.hzy.tvmao.utils.PrefStore;

class PagePositionListener implements ViewPager.OnPageChangeListener {
    final StbRemoteFragment2 owner;

    PagePositionListener(StbRemoteFragment2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // setupTypeGrid fills pageTitles in the same order as the pager pages, so position indexes
        // it directly.
        PrefStore.getInstance().putString(PrefKeys.tvWallSelectedTabKey,
                owner.pageTitles.get(position));
    }
}
