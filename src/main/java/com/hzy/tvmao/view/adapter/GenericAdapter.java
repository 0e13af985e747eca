/*
 * Base list adapter: subclasses name a row layout and bind data into a row. This class holds the
 * item list, counts it, and inflates a row only when no recycled view is offered.
 */
package com.hzy.tvmao.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hzy.tvmao.utils.ui.ViewUtils;

import java.util.List;

public abstract class GenericAdapter<T> extends BaseAdapter {

	/**
	 * Replaced wholesale by setItems; a null list counts as zero rows.
	 */
	protected List<T> items;

	private Context context;

	public Context getContext() {
		return context;
	}

	public GenericAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = ViewUtils.inflateLayoutInGroup(getLayoutId(), parent);
		}
		bindView(convertView, position);
		return convertView;
	}

	public abstract void bindView(View convertView, int position);

	public abstract int getLayoutId();

	/**
	 * This T is the method's own type parameter, not the item type, and is taken from the caller's
	 * assignment.
	 */
	public <T extends View> T findView(View parent, int id) {
		return ViewUtils.findCachedView(parent, id);
	}
}
