/*
 * Scrolls the create screen's not-added list to the entry for the letter picked in the index bar,
 * using only the first character of the string.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.utils.ui.OnLetterChangedListener;

class LetterIndexListener implements OnLetterChangedListener {

	final ChannelListCreateActivity activity;
	
	LetterIndexListener(ChannelListCreateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLetterChanged(String s) {
		// Skipped when there is no adapter, when the list is empty, or while search results are
		// shown, because loaded is false then.
		if(activity.notAddedAdapter != null 
				&& activity.notAddedAdapter.getCount() > 0
				&& activity.loaded) {
			final int pos = activity.notAddedAdapter.findPositionByInitial(s.charAt(0));
			activity.notAddedAdapter.markColorChanged();
			activity.notAddedListView.setSelection(pos);
		}
	}

}
