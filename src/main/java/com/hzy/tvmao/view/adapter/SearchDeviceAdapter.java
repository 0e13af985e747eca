/*
 * Lists device search results, one row per SearchDataList entry. itemtype picks the look: type 0
 * shows either a title bar or a brand_model name, and type 1 shows a brand name with its English
 * name. setData swaps the list and refreshes; a null or empty list gives no rows. Every row is
 * inflated fresh, so recycled views are not reused.
 */
package com.hzy.tvmao.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzy.tvmao.control.bean.SearchDataList;
import com.seldeno.app.gionee.R;

import java.util.List;

public class SearchDeviceAdapter extends BaseAdapter {

	private List<SearchDataList> items;
	private Context context;

	public SearchDeviceAdapter(Context context, List<SearchDataList> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * 设置数据
	 */
	public void setData(List<SearchDataList> list) {
		this.items = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (null != items && items.size() > 0) {
			return items.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchDataList data = items.get(position);
		int typeItem = data.itemtype;
		convertView = View.inflate(context, R.layout.adapter_searchdevice, null);
		TextView search_title = (TextView) convertView.findViewById(R.id.search_title);
		TextView search_device_name = (TextView) convertView.findViewById(R.id.search_device_name);
		TextView search_device_en = (TextView) convertView.findViewById(R.id.search_device_en);
		LinearLayout layout_content = (LinearLayout) convertView.findViewById(R.id.layout_content);
		switch (typeItem) {
		case 0:
			// title == 1 makes the row a section title: the title text is shown and the content
			// area is hidden.
			if (data.title == 1) {
				search_title.setVisibility(View.VISIBLE);
				layout_content.setVisibility(View.GONE);
			} else {
				// Joins brand and model names, e.g. "A" and "B" show "A_B".
				search_device_name.setText(data.bname + "_" + data.mname);
			}
			break;
		case 1:
			search_device_name.setText(data.bname);
			search_device_en.setText(data.ename);
			break;
		}
		return convertView;
	}
}
