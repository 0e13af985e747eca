package com.hzy.tvmao.view.lib.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The image to crop: it always covers the whole view (the crop frame), can be dragged and is
 * zoomed by double taps (CropDoubleTapListener, ZoomAnimator) between minScale and maxScale.
 */
public class CropZoomableImageView extends ImageView
{
	final Matrix imageMatrix = new Matrix();

	boolean animating;

	float minScale = 1f;

	float midScale = 2f;

	float maxScale = 4f;

	/** Scale of the image when it just covers the view; getScale() is relative to it. */
	private float baseScale = 1f;

	private final GestureDetector gestureDetector;

	private float lastX;

	private float lastY;

	public CropZoomableImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		gestureDetector = new GestureDetector(context, new CropDoubleTapListener(this));
	}

	@Override
	public void setImageBitmap(Bitmap bm)
	{
		super.setImageBitmap(bm);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	private void fit()
	{
		if (getDrawable() == null || getWidth() == 0 || getHeight() == 0)
		{
			return;
		}
		int dw = getDrawable().getIntrinsicWidth();
		int dh = getDrawable().getIntrinsicHeight();
		baseScale = Math.max((float) getWidth() / dw, (float) getHeight() / dh);
		imageMatrix.setScale(baseScale, baseScale);
		imageMatrix.postTranslate((getWidth() - dw * baseScale) / 2, (getHeight() - dh * baseScale) / 2);
		setImageMatrix(imageMatrix);
	}

	float getScale()
	{
		float[] values = new float[9];
		imageMatrix.getValues(values);
		return values[Matrix.MSCALE_X] / baseScale;
	}

	/** Moves the image back so that it covers the view. */
	void center()
	{
		if (getDrawable() == null)
		{
			return;
		}
		RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
		imageMatrix.mapRect(rect);
		float dx = 0;
		float dy = 0;
		if (rect.width() <= getWidth())
			dx = (getWidth() - rect.width()) / 2 - rect.left;
		else if (rect.left > 0)
			dx = -rect.left;
		else if (rect.right < getWidth())
			dx = getWidth() - rect.right;
		if (rect.height() <= getHeight())
			dy = (getHeight() - rect.height()) / 2 - rect.top;
		else if (rect.top > 0)
			dy = -rect.top;
		else if (rect.bottom < getHeight())
			dy = getHeight() - rect.bottom;
		imageMatrix.postTranslate(dx, dy);
	}

	/** The part of the bitmap shown in the view, in bitmap pixels. */
	RectF getCropRect()
	{
		RectF rect = new RectF(0, 0, getWidth(), getHeight());
		Matrix inverse = new Matrix();
		imageMatrix.invert(inverse);
		inverse.mapRect(rect);
		return rect;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (gestureDetector.onTouchEvent(event))
		{
			return true;
		}
		switch (event.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!animating)
			{
				imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				center();
				setImageMatrix(imageMatrix);
			}
			lastX = event.getX();
			lastY = event.getY();
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
