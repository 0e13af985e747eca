/*
 * Feeds the album ListView from ShowAlbumActivity.aibums, reading that field on every call so it
 * follows whatever list the activity holds at the time. Each row shows the album name with its
 * count in parentheses and loads the cover image from its local file path.
 */
package com.hzy.tvmao.view.lib.cropimage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.utils.ImageDisplayer;
import com.hzy.tvmao.utils.ui.ViewUtils;
import com.seldeno.app.gionee.R;

class AlbumAdapter extends BaseAdapter
{
	final ShowAlbumActivity activity;

	AlbumAdapter(ShowAlbumActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		return activity.aibums.size();
	}

	@Override
	public Object getItem(int position)
	{
		return activity.aibums.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		// Only a null convertView inflates a new row; a recycled row is rebound below.
		if (view == null)
		{
			view = ViewUtils.inflateLayoutWithContext(R.layout.adapter_show_aibum_item, activity);
		}

		ImageView image = (ImageView) ViewUtils.findCachedView(view, R.id.item_show_aibum_image);
		TextView text = (TextView) view.findViewById(R.id.item_show_aibum_count);
		// For example an album named Camera with count "12" shows as Camera(12).
		text.setText(activity.aibums.get(position).getName() + "(" + activity.aibums.get(position).getCount() + ")");

		ImageDisplayer.getInstance()
				.displayImage(image, "file://" + activity.aibums.get(position).getCoverPath(),
						R.drawable.default_channel, R.drawable.default_channel);
		return view;
	}
}
