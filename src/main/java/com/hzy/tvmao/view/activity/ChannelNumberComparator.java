/*
 * Orders channels by ascending number using the difference of the two numbers; for example, 3
 * against 10 gives -7, so 3 sorts first. The activity reference is not read.
 */
package com.hzy.tvmao.view.activity;

import com.hzy.tvmao.model.db.bean.ChannelBean;

import java.util.Comparator;

class ChannelNumberComparator implements Comparator<ChannelBean> {
	final ChannelListCreateActivity activity;
	
	ChannelNumberComparator(ChannelListCreateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int compare(ChannelBean lhs, ChannelBean rhs) {
		return lhs.number - rhs.number;
	}
}
