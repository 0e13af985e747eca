/*
 * Backs a chooser list that shows one name field per row: service providers, areas, set-top-box
 * brands or lineups, depending on the mode. The mode starts from the constructor argument.
 * setSpList switches it to 1 and setStbList to 3, and each then refreshes the view. In mode 1 a
 * fixed string resource is shown as an extra last row after the providers.
 */
package com.hzy.tvmao.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldeno.app.data.AreaListV2;
import com.seldeno.app.data.LineupList;
import com.seldeno.app.data.SpList;
import com.seldeno.app.data.StbList;
import com.seldeno.app.gionee.R;

import java.util.List;

/**
 * 
 * 运营商适配器
 *
 */
public class OperatorListAdapter extends BaseAdapter {

	private Context context;
	private List<SpList.Sp> spList;
	private List<StbList.Stb> stbList;
	private List<AreaListV2.Area> areaList;
	private List<LineupList.Lineup> lineupList;
	/**
	 * 1 = providers, 2 = areas, 3 = set-top boxes, 4 = lineups; any other value gives zero rows.
	 */
	private int mode;

	public OperatorListAdapter(Context context, int mode) {
		this.context = context;
		this.mode = mode;
	}

	public void setSpList(List<SpList.Sp> spList) {
		this.spList = spList;
		mode = 1;
		notifyDataSetChanged();
	}

	public void setStbList(List<StbList.Stb> stbList) {
		this.stbList = stbList;
		mode = 3;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		int size = 0;
		switch (mode) {
		case 1:
			if (null != spList && spList.size() > 0) {
				// One extra slot holds the fixed last row, e.g. 3 providers give 4 rows; with no
				// providers the count is still 1.
				size = spList.size() + 1;
			} else {
				size = 1;
			}
			break;
		case 2:
			if (null != areaList && areaList.size() > 0) {
				size = areaList.size();
			}
			break;
		case 3:
			if (null != stbList && stbList.size() > 0) {
				size = stbList.size();
			}
			break;
		case 4:
			if (null != lineupList && lineupList.size() > 0) {
				size = lineupList.size();
			}
			break;
		}
		return size;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not a data object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		convertView = View.inflate(context, R.layout.adapter_chooseoprater, null);
		TextView text_oprater = (TextView) convertView.findViewById(R.id.text_oprater);

		switch (mode) {
		case 1:
			// 添加最后一项为专用机顶
			if (position == getCount() - 1) {
				text_oprater.setText(R.string.op_dvbrsname);
			} else {
				text_oprater.setText(spList.get(position).spName);
			}
			break;
		case 2:
			text_oprater.setText(areaList.get(position).areaName);
			break;
		case 3:
			text_oprater.setText(stbList.get(position).bname);
			break;
		case 4:
			text_oprater.setText(lineupList.get(position).lname);
			break;
		}
		return convertView;
	}
}
