/*
 * Finish handler for the float-key animation. When the animation ends, it dismisses the
 * full-screen popup and passes a click on the animated key view to onKeyViewClicked.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.hzy.tvmao.view.widget.FloatKeyFrameLayout.OnFinishListener;

class PopupDismissListener implements OnFinishListener {
    final NextKeyClickListener outer;
    final View anchorView;
    final PopupWindow popupWindow;

    PopupDismissListener(NextKeyClickListener n, PopupWindow pop, View fView) {
        outer = n;
        popupWindow = pop;
        anchorView = fView;
    }

    @Override
    public void onFinished() {
        // The popup is dismissed before the click is forwarded, so it no longer covers the layout
        // when the click is handled.
        popupWindow.dismiss();
        outer.activity.onKeyViewClicked(anchorView);
    }

}
