/*
 * Expands or collapses the operation area of one row in the channel edit list. The adapter records
 * the open channel in selectedChannel, and getView reads that field back on every bind, so this
 * listener sets both the field and the views before asking for a redraw. Selecting a channel
 * replaces the previous one, so at most one row is open at a time.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.seldeno.app.gionee.R;

class ChannelEditToggleListener implements OnClickListener {
	
	final ChannelListEditAdapter adapter;
	final View container;
	final View detailView;
	final ImageButton toggleButton;
	final ChannelBean channel;
	final int position;
	
	ChannelEditToggleListener(ChannelListEditAdapter _adapter, View _container, View _detailView, 
			ImageButton _toggleButton, ChannelBean _channel, int _position) {
		adapter = _adapter;
		container = _container;
		detailView = _detailView;
		toggleButton = _toggleButton;
		channel = _channel;
		position = _position;
	}

	@Override
	public void onClick(View v) {
		AnalyticsUtils.logSimpleEvent(StatKeys.editChtbOpEvent);
		//点击其它编辑时，将搜索按钮隐藏
		adapter.selectedPosition = -1;
		// The container's visibility decides the direction: visible means this row is open and is
		// now being closed.
		if(container.getVisibility() == View.VISIBLE) {
			adapter.selectedChannel = null;
			container.setVisibility(View.GONE);
			detailView.setVisibility(View.INVISIBLE);
			toggleButton.setImageResource(R.drawable.channeleidt_eidt_normal);
		} else {
			adapter.selectedChannel = channel;
			container.setVisibility(View.VISIBLE);
			detailView.setVisibility(View.VISIBLE);
			toggleButton.setImageResource(R.drawable.channeleidt_eidt_presseed);
		}
		adapter.notifyDataSetChanged();
		// For the last row, the list is scrolled to that position after the redraw.
		if(position == adapter.getCount() - 1) {
			adapter.activity.listView.setSelection(position);
		}
	}

}
