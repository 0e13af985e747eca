/*
 * Supplies the rows of the channel editor list from a list of ChannelBean. Each bind reads two
 * pieces of shared state: selectedPosition for the search marker and selectedChannel for the
 * expanded operation area. Each bind also wires new click listeners that hold the adapter and the
 * row's channel, and those listeners reach the activity through the adapter's activity field.
 * Listeners and the search watcher change this state and then call notifyDataSetChanged or
 * setSelectedPosition to rebind the rows.
 */
package com.hzy.tvmao.view.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.ui.ViewHolderUtils;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.utils.ui.ViewUtils;
import com.seldeno.app.gionee.R;

import java.util.ArrayList;
import java.util.List;

class ChannelListEditAdapter extends BaseAdapter {

	final ChannelListEditorActivityV2 activity;
	/**
	 * Starts empty, so getCount returns 0 before setChannels is called; setChannels keeps the
	 * given list reference, so later edits to that list appear after a refresh.
	 */
	private List<ChannelBean> channels = new ArrayList<ChannelBean>();
	/**
	 * Index of the row matched by search, or -1 when no row shows the search marker.
	 */
	int selectedPosition = -1;
	/**
	 * Channel whose operation area is expanded, compared by reference in getView; null means no
	 * row is expanded.
	 */
	ChannelBean selectedChannel;
	
	ChannelListEditAdapter(ChannelListEditorActivityV2 _activity) {
		activity = _activity;
	}
	
	public void setChannels(List<ChannelBean> channels) {
		this.channels = channels;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return channels.size();
	}

	@Override
	public Object getItem(int position) {
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an id follows the position, not the channel, when
		// the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// Recycled rows come back with the previous channel's view state, so every visibility,
		// icon and drawable below is set in each branch.
		if(convertView == null) {
			convertView = ViewUtils.inflateLayoutInGroup(R.layout.adapter_channellisteditv2_item, parent);
		}
		
		final ChannelBean channel = channels.get(position);
		ImageButton hide = (ImageButton) ViewHolderUtils.findCachedView(convertView, R.id.adapter_epgedit_item_hide);
		ImageButton editButton = (ImageButton) ViewHolderUtils.findCachedView(convertView, R.id.adapter_epgedit_item_editbt);
		TextView channelName = (TextView) ViewHolderUtils.findCachedView(convertView, R.id.adapter_epgedit_item_channname);
		TextView channelNumber = (TextView) ViewHolderUtils.findCachedView(convertView, R.id.adapter_epgedit_item_channnum);
		View operationContainer = ViewHolderUtils.findCachedView(convertView, R.id.adapter_epgedit_item_operation);
		View seach = ViewHolderUtils.findCachedView(convertView, R.id.adapter_epgedit_item_seach);
		View show = ViewHolderUtils.findCachedView(convertView, R.id.adapter_epgedit_item_show);
		View add = ViewHolderUtils.findCachedView(convertView, R.id.adapter_epgedit_item_add);
		View edit = ViewHolderUtils.findCachedView(convertView, R.id.adapter_epgedit_item_edit);
		View delete = ViewHolderUtils.findCachedView(convertView, R.id.adapter_epgedit_item_delete);
		
		// Only the row equal to selectedPosition shows the search marker, and -1 or any other
		// index hides it; for example, with selectedPosition 4, row 4 shows it and rows 0 to 3
		// hide it.
		if(selectedPosition == -1) {
			seach.setVisibility(View.INVISIBLE);
		} else if(selectedPosition == position) {
			seach.setVisibility(View.VISIBLE);
		} else {
			seach.setVisibility(View.INVISIBLE);
		}
		
		// 添加按钮
		add.setOnClickListener(new OpenChannelInfoClickListener(ChannelListEditAdapter.this, channel));
		// 删除按钮
		delete.setOnClickListener(new DeleteChannelClickListener(ChannelListEditAdapter.this, channel));
		// 编辑按钮
		edit.setOnClickListener(new EditChannelClickListener(ChannelListEditAdapter.this, channel));
		// 隐藏按钮 
		if(channel.hidden == 0) {
			hide.setImageResource(R.drawable.channeleidt_display);
			hide.setContentDescription(TmApp.getInstance().getResources().getString(R.string.show_open));
			// The tag is 1 shown, 0 hidden (hidden inverted); ChannelVisibilityClickListener reads it
			// to decide which way to toggle.
			hide.setTag(Integer.valueOf(1));
		} else {
			hide.setImageResource(R.drawable.channeleidt_play);
			hide.setTag(Integer.valueOf(0));
			hide.setContentDescription(TmApp.getInstance().getResources().getString(R.string.show_close));
		}
		hide.setOnClickListener(new ChannelVisibilityClickListener(ChannelListEditAdapter.this, hide, channel));
		// 设置频道名
		if(channel.fee == 1) {
			final Drawable payIcon = parent.getContext().getResources().getDrawable(R.drawable.tvwall_pay);
			payIcon.setBounds(0, 0, DensityUtils.dpToPx(18), DensityUtils.dpToPx(12));
			channelName.setCompoundDrawables(null, null, payIcon, null);
			channelName.setCompoundDrawablePadding(DensityUtils.dpToPx(3));
		} else if(channel.hd == 1) {
			final Drawable hdIcon = parent.getContext().getResources().getDrawable(R.drawable.tvwall_hd);
			hdIcon.setBounds(0, 0, DensityUtils.dpToPx(18), DensityUtils.dpToPx(12));
			channelName.setCompoundDrawables(null, null, hdIcon, null);
			channelName.setCompoundDrawablePadding(DensityUtils.dpToPx(3));
		}  else {
			// Clearing the drawables stops a recycled row from keeping an icon from an earlier
			// channel.
			channelName.setCompoundDrawables(null, null, null, null);
		}
		channelName.setText(channel.name);
		// Appending an empty string turns the int into text; setText with a bare int would be
		// treated as a string resource id.
		channelNumber.setText(channel.number + "");
		
		// 展开/收起操作区
		editButton.setOnClickListener(new ChannelEditToggleListener(ChannelListEditAdapter.this, operationContainer, show, editButton, channel, position));
		// Reference equality with selectedChannel decides the expanded state, so a row stays open
		// only while the adapter holds that same object.
		if(selectedChannel == channel) {
			operationContainer.setVisibility(View.VISIBLE);
			show.setVisibility(View.VISIBLE);
			editButton.setImageResource(R.drawable.channeleidt_eidt_presseed);
		} else {
			operationContainer.setVisibility(View.GONE);
			show.setVisibility(View.INVISIBLE);
			editButton.setImageResource(R.drawable.channeleidt_eidt_normal);
		}
		return convertView;
	}

	/**
	 * The search watcher calls this right after scrolling to the matched row, and the invalidation
	 * makes the rows rebind with the new marker position.
	 */
	public void setSelectedPosition(int pos) {
		selectedPosition = pos;
		notifyDataSetInvalidated();
	}
}
