package com.hzy.tvmao.view.lib.cropimage;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CropDoubleTapListener extends GestureDetector.SimpleOnGestureListener
{
	final CropZoomableImageView view;

	CropDoubleTapListener(CropZoomableImageView view)
	{
		this.view = view;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e)
	{
		// A double tap during a running zoom is ignored. ZoomAnimator clears this flag when it
		// reaches its target.
		if (!view.animating)
		{
			float x = e.getX();
			float y = e.getY();

			// Below midScale the view zooms to midScale. From midScale up to, but not including,
			// maxScale it zooms to maxScale. At or above maxScale it zooms back to minScale; the 1%
			// margin lets a zoom that landed a rounding error under maxScale count as at maxScale.
			if (view.getScale() < view.midScale)
			{
				view.postDelayed(new ZoomAnimator(view, view.midScale, x, y), 16);
				view.animating = true;
			}
			else if (view.getScale() >= view.midScale && view.getScale() < view.maxScale * 0.99f)
			{
				view.postDelayed(new ZoomAnimator(view, view.maxScale, x, y), 16);
				view.animating = true;
			}
			else
			{
				view.postDelayed(new ZoomAnimator(view, view.minScale, x, y), 16);
				view.animating = true;
			}
		}

		// The double tap is always consumed, even when it is ignored.
		return true;
	}
}
