/*
 * Loads the bitmap from the intent's data uri into a CropZoomableImageView. The save button cuts
 * out the rectangle that view reports and shrinks it to the "max_width" extra when it is wider. It
 * then writes a JPEG to the path of the "output" uri extra and announces the change through
 * NotificationCenter before finishing. A load or write failure, or the cancel button, finishes
 * with RESULT_CANCELED.
 */
package com.hzy.tvmao.view.lib.cropimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationType;
import com.seldeno.app.gionee.R;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the image of the intent's data uri (see CropImageIntentBuilder) to the part shown in the
 * crop view, scales it to at most "max_width" pixels and writes it as JPEG to the "output" file
 * uri. Then the avatar screens hear AVATAR_CROPPED and the photo picker closes.
 */
public class CropImageActivity extends LifecycleActivity implements View.OnClickListener
{
	private CropZoomableImageView imageView;

	private Bitmap source;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop_image);
		imageView = (CropZoomableImageView) findViewById(R.id.crop_image);
		findViewById(R.id.crop_save).setOnClickListener(this);
		findViewById(R.id.crop_cancel).setOnClickListener(this);
		source = decode(getIntent().getData());
		// An image that cannot be read ends the screen at once, so save() never runs with a null
		// source.
		if (source == null)
		{
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		imageView.setImageBitmap(source);
	}

	private Bitmap decode(Uri uri)
	{
		if (uri == null)
		{
			return null;
		}
		try
		{
			InputStream in = getContentResolver().openInputStream(uri);
			try
			{
				return BitmapFactory.decodeStream(in);
			}
			finally
			{
				in.close();
			}
		}
		catch (Exception e)
		{
			// Every failure to open or decode the stream ends up here and becomes null.
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void onClick(View v)
	{
		// save() runs only for the save button; a failed write falls through to the cancelled
		// result.
		if (v.getId() == R.id.crop_save && save())
		{
			setResult(RESULT_OK, new Intent().setData((Uri) getIntent().getParcelableExtra("output")));
			NotificationCenter.getInstance().dispatchType(NotificationType.AVATAR_CROPPED);
			NotificationCenter.getInstance().dispatchType(NotificationType.CLOSE_PHOTO_PICKER);
			NotificationCenter.getInstance().dispatchType(NotificationType.CLOSE_ALBUM);
		}
		else
		{
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	private boolean save()
	{
		RectF shown = imageView.getCropRect();
		// The view's rectangle can reach past the bitmap, so each edge is rounded and clamped to
		// the bitmap bounds.
		Rect crop = new Rect(Math.max(0, Math.round(shown.left)), Math.max(0, Math.round(shown.top)),
				Math.min(source.getWidth(), Math.round(shown.right)), Math.min(source.getHeight(), Math.round(shown.bottom)));
		if (crop.isEmpty())
		{
			// A rectangle left empty by clamping falls back to the whole bitmap.
			crop.set(0, 0, source.getWidth(), source.getHeight());
		}
		Bitmap cropped = Bitmap.createBitmap(source, crop.left, crop.top, crop.width(), crop.height());
		int maxWidth = getIntent().getIntExtra("max_width", 0);
		if (maxWidth > 0 && cropped.getWidth() > maxWidth)
		{
			// Keeps the aspect ratio in integer pixels: a 1200 by 900 crop with max_width 600
			// becomes 600 by 450, and the height is at least 1.
			cropped = Bitmap.createScaledBitmap(cropped, maxWidth, Math.max(1, cropped.getHeight() * maxWidth / cropped.getWidth()), true);
		}
		Uri output = getIntent().getParcelableExtra("output");
		try
		{
			// The output uri is used as a plain file path.
			OutputStream out = new FileOutputStream(output.getPath());
			try
			{
				cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			finally
			{
				out.close();
			}
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
}
