/*
 * Opens ShowPhotoActivity when an album row is tapped, passing the tapped row position.
 */
package com.hzy.tvmao.view.lib.cropimage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class AlbumItemClickListener implements AdapterView.OnItemClickListener
{
	final ShowAlbumActivity activity;

	AlbumItemClickListener(ShowAlbumActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(activity, ShowPhotoActivity.class);

		// The position goes into a Bundle under "position", and that Bundle travels as the "aibum"
		// extra, which ShowPhotoActivity reads back to index its own album list.
		Bundle b = new Bundle();
		b.putInt("position", position);
		intent.putExtra("aibum", b);
		activity.startActivity(intent);
	}
}
