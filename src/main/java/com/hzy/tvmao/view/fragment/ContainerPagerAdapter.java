/*
 * ViewPager adapter that shows each ACPanel's root view as one page. setData swaps the list and
 * notifies the pager. The page view itself is the key object that the pager tracks.
 */
package com.hzy.tvmao.view.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.hzy.tvmao.view.remote.ACPanel;

import java.util.List;

class ContainerPagerAdapter extends PagerAdapter {

	private List<ACPanel> pages = null;
	final ACContainerFragment owner;

	public void setData(List<ACPanel> pages) {
		this.pages = pages;
		notifyDataSetChanged();
	}

	ContainerPagerAdapter(ACContainerFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the view as the page key, so an identity comparison is enough.
		return arg0 == arg1;
	}

	@Override
	public int getCount() {
		// Before setData is called, the pager sees zero pages.
		return pages == null ? 0 : pages.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int postion) {
		View view = pages.get(postion).getRootView();
		// The tag records the page's index on its view, e.g. the second panel's view is tagged 1.
		view.setTag(postion);
		container.addView(view);
		return view;
	}
}
