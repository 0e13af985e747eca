/*
 * Toggles a highlighted look on remote keys. For the five navigation tags it paints or clears a
 * background on a shared mask view found through the key's parent. Otherwise it swaps the key's
 * image or top compound drawable for a RestoreableStateListDrawable wrapper, and unhighlight later
 * puts the stored drawable back, so the two calls are meant to be used as a pair.
 */
package com.hzy.tvmao.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.view.widget.RestoreableStateListDrawable;
import com.seldeno.app.gionee.R;

public class HighlightUtils {

	public static void highlight(View view) {
		if (view.getTag() instanceof String) {
			String tag = (String) view.getTag();
			int resId = 0;
			switch (tag) {
			case "ok":
				resId = R.drawable.remoter_nav_ok_highlight;
				break;
			case "navigate_left":
				resId = R.drawable.remoter_nav_left_highlight;
				break;
			case "navigate_right":
				resId = R.drawable.remoter_nav_right_highlight;
				break;
			case "navigate_down":
				resId = R.drawable.remoter_nav_down_highlight;
				break;
			case "navigate_up":
				resId = R.drawable.remoter_nav_up_highlight;
				break;
			}
			// The parent must contain a view with id nav_mask_highlight_hint, otherwise
			// findViewById returns null and this call throws.
			if (resId != 0) {
				((View) view.getParent()).findViewById(
						R.id.nav_mask_highlight_hint).setBackgroundResource(
						resId);
				return;
			}
		}
		// Reached for non-string tags and unknown tag strings; TextView is tested first, so any
		// TextView subclass takes the compound drawable path.
		if (view instanceof TextView) {
			highlight((TextView) view);
		} else if (view instanceof ImageView) {
			highlight((ImageView) view);
		}
	}

	public static void highlight(ImageView img) {
		Drawable drawable = img.getDrawable();
		if (drawable != null) {
			img.setImageDrawable(new RestoreableStateListDrawable(drawable));
		}
	}

	public static void highlight(TextView button) {
		Drawable[] drawables = button.getCompoundDrawables();
		// Index 1 is the top entry of the left, top, right, bottom array; the other three sides
		// are passed back unchanged.
		if (drawables[1] != null) {
			drawables[1] = new RestoreableStateListDrawable(drawables[1]);
			// setCompoundDrawables draws with each drawable's own bounds, so the new wrapper gets
			// its intrinsic size first or it would have empty bounds.
			drawables[1].setBounds(0, 0, drawables[1].getIntrinsicWidth(),
					drawables[1].getIntrinsicHeight());
			button.setCompoundDrawables(drawables[0], drawables[1],
					drawables[2], drawables[3]);
		}
	}

	public static void unhighlight(View view) {
		if (view.getTag() instanceof String) {
			String tag = (String) view.getTag();
			switch (tag) {
			case "ok":
			case "navigate_left":
			case "navigate_right":
			case "navigate_down":
			case "navigate_up":
				((View) view.getParent()).findViewById(
						R.id.nav_mask_highlight_hint).setBackgroundResource(
						android.R.color.transparent);
				return;
			}
		}

		if (view instanceof TextView) {
			unhighlight((TextView) view);
		} else if (view instanceof ImageView) {
			unhighlight((ImageView) view);
		}
	}

	public static void unhighlight(ImageView img) {
		if (img.getDrawable() != null) {
			// Precondition: the image must have gone through highlight first, because any other
			// drawable fails this cast with ClassCastException.
			img.setImageDrawable(((RestoreableStateListDrawable) img
					.getDrawable()).getStoreDrawable());
		}
	}

	public static void unhighlight(TextView button) {
		Drawable[] drawables = button.getCompoundDrawables();
		if (drawables[1] != null) {
			// Same precondition as for images: the top drawable must be the wrapper that highlight
			// installed.
			drawables[1] = ((RestoreableStateListDrawable) drawables[1])
					.getStoreDrawable();
			drawables[1].setBounds(0, 0, drawables[1].getIntrinsicWidth(),
					drawables[1].getIntrinsicHeight());
			button.setCompoundDrawables(drawables[0], drawables[1],
					drawables[2], drawables[3]);
		}

	}
}
