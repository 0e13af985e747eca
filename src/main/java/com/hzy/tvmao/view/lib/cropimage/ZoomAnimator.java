/*
 * Animates the crop view's zoom toward a target scale around a focus point, one step every 16 ms.
 * Each run scales the view's image matrix by 1.07 or 0.93, recenters it and reposts itself until
 * the scale reaches or passes the target. It then corrects by the exact ratio and clears the
 * view's animating flag.
 */
package com.hzy.tvmao.view.lib.cropimage;

class ZoomAnimator implements Runnable
{
	final CropZoomableImageView view;

	private float targetScale;

	private float focusX;

	private float focusY;

	private float zoomStep;

	public ZoomAnimator(CropZoomableImageView view, float targetScale, float focusX, float focusY)
	{
		this.view = view;
		this.targetScale = targetScale;
		this.focusX = focusX;
		this.focusY = focusY;
		// The direction is fixed when the animator is built, from the scale at that moment.
		if (view.getScale() < this.targetScale)
		{
			zoomStep = 1.07f;
		}
		else
		{
			zoomStep = 0.93f;
		}
	}

	public void run()
	{
		view.imageMatrix.postScale(zoomStep, zoomStep, focusX, focusY);
		view.center();
		view.setImageMatrix(view.imageMatrix);

		float scale = view.getScale();

		if ((zoomStep > 1 && scale < targetScale) || (zoomStep < 1 && targetScale < scale))
		{
			view.postDelayed(this, 16);
		}

		else
		{
			// The last step usually overshoots, so this factor lands exactly on the target; at
			// scale 2.1 with target 2 the factor is about 0.952.
			float factor = targetScale / scale;
			view.imageMatrix.postScale(factor, factor, focusX, focusY);
			view.center();
			view.setImageMatrix(view.imageMatrix);

			view.animating = false;
		}
	}
}
