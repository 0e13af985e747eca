/*
 * Starts cropping the photo at a fixed position in the adapter's album when its image is clicked.
 */
package com.hzy.tvmao.view.lib.cropimage;

import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

class PhotoClickListener implements View.OnClickListener
{
	final PhotoAdapter adapter;

	final int position;

	PhotoClickListener(PhotoAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		// The crop reads the tapped file and writes avatar.jpg at the root of external storage
		// with a maximum width of 180, so each crop uses the same output file.
		new CropImageIntentBuilder(Uri.fromFile(new File(adapter.activity.album.getPhotos().get(position).getPath())))
				.withOutput(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/avatar" + ".jpg")))
				.withMaxWidth(180).start(adapter.activity);
	}
}
