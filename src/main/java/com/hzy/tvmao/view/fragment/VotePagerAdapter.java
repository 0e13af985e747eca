/*
 * Pager adapter over a fixed list of prebuilt page views. instantiateItem adds the view at that
 * position to the container and returns the view itself as the page key. destroyItem removes it,
 * and isViewFromObject matches by identity.
 */
package com.hzy.tvmao.view.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class VotePagerAdapter extends PagerAdapter {
	final VoteContainerFragment fragment;

	public VotePagerAdapter(VoteContainerFragment voteContainerFragment,
			List views) {
		fragment = voteContainerFragment;
		// The raw List is stored unchecked as List<View>, so every element must be a View.
		pages = views;
	}

	private List<View> pages;

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pages.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Index 0 places the page first in the container's child order.
		container.addView(pages.get(position), 0);
		return pages.get(position);
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
