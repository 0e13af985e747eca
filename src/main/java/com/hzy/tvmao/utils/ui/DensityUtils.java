/*
 * Static helpers for screens: dp values become pixels through the app's display density, layouts
 * are inflated through ViewUtils, and click checks invert ClickUtils.isFastClick, so true means
 * the click may act. Several methods are other names for the same call and give the same result.
 */
package com.hzy.tvmao.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.ClickUtils;

/**
 * dp conversion, layout inflation and click pacing used by the screens.
 */
public class DensityUtils {

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 1.5 gives
        // 15.5, cast to 15; 3 dp at 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * TmApp.getInstance().getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static View inflate(int layoutId, Context context) {
        return ViewUtils.inflateLayoutWithContext(layoutId, context);
    }

    public static View inflateView(int layoutId, Context context) {
        return ViewUtils.inflateLayoutWithContext(layoutId, context);
    }

    public static View inflateLayout(int layoutId, Context context) {
        return ViewUtils.inflateLayoutWithContext(layoutId, context);
    }

    public static View inflateLayoutWithContext(int layoutId, Context context) {
        return ViewUtils.inflateLayoutWithContext(layoutId, context);
    }

    /** The callers' click gate under a third name: true when the click may act (not a repeat within 500 ms). */
    public static boolean isFastClick() {
        return !ClickUtils.isFastClick();
    }

    public static boolean isClickAllowed() {
        return !ClickUtils.isFastClick();
    }

    public static boolean checkClickable() {
        return !ClickUtils.isFastClick();
    }

    /** A check-box drawable: checkedRes when checked, normalRes otherwise. */
    public static Drawable getStateDrawable(int normalRes, int checkedRes) {
        StateListDrawable drawable = new StateListDrawable();
        // The checked state is added before the empty state set because a StateListDrawable uses
        // the first set that matches, and the empty set matches every state.
        drawable.addState(new int[]{android.R.attr.state_checked},
                TmApp.getInstance().getResources().getDrawable(checkedRes));
        drawable.addState(new int[]{}, TmApp.getInstance().getResources().getDrawable(normalRes));
        return drawable;
    }

    public static Drawable createCheckDrawable(int normalRes, int checkedRes) {
        return getStateDrawable(normalRes, checkedRes);
    }

    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        // The top of the visible display frame is the height, in pixels, taken by the status bar
        // above the window's content.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }
}
