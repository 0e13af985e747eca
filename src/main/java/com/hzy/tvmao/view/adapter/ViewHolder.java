/*
 * Holds a row's inflated root view and the layout id it came from, so FavPageAdapter can tell
 * whether a recycled row matches the layout it needs.
 */
package com.hzy.tvmao.view.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 节目单的缓存的holder
 */
class ViewHolder {

	SparseArray<View> views;
	private View rootView;
	final FavPageAdapter owner;
	
	public ViewHolder(FavPageAdapter host,final View rootView, int layout) {
		owner=host;
		views = new SparseArray<View>();
		this.rootView = rootView;
		this.layoutId = layout;
	}

	public View getRootView() {
		return rootView;
	}

	public int getLayoutId() {
		return layoutId;
	}

	private int layoutId;

	/**
	 * Looks in the sparse array first, then searches the root's view tree by id.
	 */
	public View findView(int id) {
		View v = views.get(id);
		if (v == null) {
			v = rootView.findViewById(id);
		}
		return v;
	}
}
