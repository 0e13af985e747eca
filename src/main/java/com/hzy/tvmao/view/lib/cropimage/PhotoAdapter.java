/*
 * Feeds the photo grid of ShowPhotoActivity from the album that activity holds, reading
 * album.getPhotos() on each call. Each cell loads its image from the local file path and gets a
 * click listener that starts cropping that photo.
 */
package com.hzy.tvmao.view.lib.cropimage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hzy.tvmao.utils.ImageDisplayer;
import com.hzy.tvmao.utils.ui.ViewUtils;
import com.seldeno.app.gionee.R;

class PhotoAdapter extends BaseAdapter
{
	final ShowPhotoActivity activity;

	PhotoAdapter(ShowPhotoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		return activity.album.getPhotos().size();
	}

	@Override
	public Object getItem(int position)
	{
		return activity.album.getPhotos().get(position);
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
		// Only a null convertView inflates a new cell; recycled cells are rebound below.
		if (view == null)
		{
			view = ViewUtils.inflateLayoutWithContext(R.layout.adapter_show_photo_item, activity);
		}

		ImageView image = (ImageView) ViewUtils.findCachedView(view, R.id.item_show_photo_image);
		ImageDisplayer.getInstance()
				.displayImage(image, "file://" + activity.album.getPhotos().get(position).getPath(),
						R.drawable.default_channel, R.drawable.default_channel);

		// A new listener is set on each bind, so a recycled cell drops its old position and crops
		// the photo it now shows.
		image.setOnClickListener(new PhotoClickListener(this, position));
		return view;
	}
}
