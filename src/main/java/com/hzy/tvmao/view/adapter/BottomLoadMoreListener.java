/*
 * Handles a tap on the list's bottom "load more" row by asking the adapter's callback to fetch
 * more channels or more programs, chosen by the row bean's bottom type.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.hzy.tvmao.control.bean.FavPageListItemBean;
import com.hzy.tvmao.control.bean.FavPageListItemBean.BottomType;

//加载更多
class BottomLoadMoreListener implements OnClickListener {
	final FavPageAdapter adapter;
	final FavPageListItemBean bean;
	BottomLoadMoreListener(FavPageAdapter adapter, FavPageListItemBean item) {
		this.adapter = adapter;
		bean = item;
	}
	@Override
	public void onClick(View v) {
		// With no callback the tap does nothing, and a bottom type other than CHANNEL or PROGRAM
		// is ignored as well.
		if (adapter.loadMoreListener != null) {
			if(bean.getBottomType() == BottomType.CHANNEL){
				adapter.loadMoreListener.loadMoreChannels();
			}
			else if (bean.getBottomType() == BottomType.PROGRAM) {
				adapter.loadMoreListener.loadMorePrograms();
			}
		}
	}
}
