/*
 * Keeps the vote container's tab radio group in step with the pager. Selecting page 0 checks the
 * hot tab and page 1 checks the new tab. Any other page leaves the checked tab unchanged, and the
 * scroll callbacks do nothing.
 */
package com.hzy.tvmao.view.fragment;

import android.support.v4.view.ViewPager;

import com.seldeno.app.gionee.R;

class VotePageChangeListener implements ViewPager.OnPageChangeListener {

	final VoteContainerFragment fragment;

	VotePageChangeListener(VoteContainerFragment voteContainerFragment) {
		fragment = voteContainerFragment;
	}

	@Override
	public void onPageScrollStateChanged(int position) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Keep the tab radio buttons in sync with the visible page
		switch (position) {
		case 0:
			fragment.titleGroup.check(R.id.vote_rb_hot);
			break;
		case 1:
			fragment.titleGroup.check(R.id.vote_rb_new);
			break;
		}
	}

}
