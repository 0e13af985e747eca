/*
 * Supplies a fixed seven pages to a ViewPager, taking each from EpgChannelActivity.getPage and
 * clearing that position in the activity's pages array when a page is destroyed.
 */
package com.hzy.tvmao.view.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class EpgPagerAdapter extends PagerAdapter {
    final EpgChannelActivity activity;
    
	EpgPagerAdapter(EpgChannelActivity activity){
	    this.activity = activity;
	}
	@Override
	public int getCount() {
		// Fixed at seven, so activity.pages needs at least seven slots for destroyItem to index.
		return 7;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	    View view = activity.getPage(position);
		container.addView(view, 0);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Clearing the slot keeps the cache from holding a view that has just been removed from
		// the container.
		activity.pages[position] = null;
		container.removeView((View) object);
	}
}
