/*
 * Covers the screen with a translucent layer holding two image views that play a short slide when
 * a key is pressed. Both views show the pressed key's image: one slides left away from the key's
 * spot, and the other slides in from the right onto it. startAnimation works out where the key
 * sits relative to this layout and starts a Scroller. computeScroll then reads the scroll's
 * progress on each frame, moves both images by their margins, and calls the finish listener when
 * progress reaches the end.
 */
package com.hzy.tvmao.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.seldeno.app.gionee.R;

//用于产生悬浮的按钮效果
public class FloatKeyFrameLayout extends RelativeLayout {

	public interface OnFinishListener {void onFinished(); }

	Scroller scroller;
	OnFinishListener onFinishListener;
	/**
	 * Horizontal distance, in pixels, that each image travels over one run.
	 */
	int animOffset = DensityUtils.dipToPx(200);

	public FloatKeyFrameLayout(Context context) {
		super(context);
		init();
	}

	public void setOnFinishListener(OnFinishListener onFinishListener) {
		this.onFinishListener = onFinishListener;
	}
	private ImageView iv_view_to_hide;
	private ImageView iv_view_to_show;

	public FloatKeyFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	boolean isInAnim;

	int[] relativeLocation;//动画的起始点相对于本控件的偏移
	/**
	 * @param anchor 定位用的祖先view
	 * @param target  click的那个子view
	 * @param drawable 用于显示的按钮图像
	 * */
	public void startAnimation(View anchor, View target, Drawable drawable) {
		iv_view_to_hide.setImageDrawable(drawable);
		iv_view_to_show.setImageDrawable(drawable);

		relativeLocation = getOffset(anchor, this, target);
		AppLog.debug("relativeLocation:"+relativeLocation[0]+","+relativeLocation[1]);
		int w = getResources().getDimensionPixelSize(R.dimen.touch_text_view_height);
		int textSize = getResources().getDimensionPixelSize(R.dimen.touch_text_view_text_size);
		if(target instanceof RadioButton || target instanceof TouchTextView) {
			// Centres a square of side touch_text_view_height across the key. For example, a
			// 300px-wide key with w=120 adds 150-60 = 90.
			relativeLocation[0] += target.getWidth() /2 - w/2;
			relativeLocation[1] += -textSize/2;
		} else if(target instanceof TouchImageView){
			relativeLocation[0] += target.getWidth() /2 - w/2;
			relativeLocation[1] += target.getHeight() /2 - w/2;
		}
		// On API 22 and above, the status bar height is removed from the vertical offset. This
		// path casts target's context to Activity.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			relativeLocation[1] -= DensityUtils.getStatusBarHeight((Activity) target.getContext());
		}

		// A press that comes while the scroll is still running does not restart it; only the
		// images and the offset change. The scroll moves x from 0 to 100 over 300 ms, and only x
		// is used as progress.
		if(scroller.isFinished()) {
			scroller.startScroll(0,0,100,100,300);
		}
	}


	/**获取child相对于requestChild的坐标偏移量（均以parent为参照计算）*/
	public static int[] getOffset(View parent, View requestChild, View child) {
		int[] location = new int[2];
		int[] child_location = new int[2];
		int[] location2 = new int[2];
		parent.getLocationOnScreen(location);
		child.getLocationOnScreen(child_location);
		requestChild.getLocationOnScreen(location2);
		// Subtracting requestChild's position from the child's gives the child's position relative
		// to requestChild. For example, parent at (0,100), requestChild at (0,150) and child at
		// (40,300) give (40-0-0, 300-100-50) = (40,150).
		int x0 = location2[0] -   location[0];
		int y0 = location2[1] -   location[1];
		return new int[]{child_location[0] -   location[0]-x0, child_location[1] -   location[1]-y0};
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		if (scroller.computeScrollOffset()) {
			int currX = scroller.getCurrX();
			int finalX = scroller.getFinalX();
			// With finalX 100, currX 25 gives percent 0.25. The hiding image then sits 0.25 of
			// animOffset left of the key, and the showing image sits 0.75 of it to the right. At
			// the end of the scroll the showing image lands exactly on the key.
			float percent = (float)currX/(float)finalX;
			AppLog.debug("percent:"+percent+",curx:"+currX);
			changeViewLocation(iv_view_to_hide,(int) (relativeLocation[0]-animOffset*percent),relativeLocation[1]);
			changeViewLocation(iv_view_to_show,(int) (relativeLocation[0]+animOffset*(1-percent)),relativeLocation[1]);

			if (scroller.getCurrX() == scroller.getFinalX()) { // 判断是否滚动完毕
				if(onFinishListener != null) {
					onFinishListener.onFinished();
				}
				scroller.forceFinished(true);
			}
			postInvalidate();
		}
	}

	private void changeViewLocation(View view, int x, int y) {
		AppLog.debug(view.toString()+":"+x+","+y);
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		layoutParams.leftMargin = x;
		layoutParams.topMargin = y;
		view.setLayoutParams(layoutParams);
	}
	private void init() {
		setBackgroundColor(Color.parseColor("#20888888"));

		LayoutInflater.from(getContext()).inflate(R.layout.layout_float_key,this,true);
		iv_view_to_hide = (ImageView) findViewById(R.id.iv_view_to_hide);
		iv_view_to_show = (ImageView) findViewById(R.id.iv_view_to_show);
		scroller = new Scroller(getContext(), new LinearInterpolator());
	}
}
