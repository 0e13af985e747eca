/*
 * Shows a tip layout as a full-width popup under an anchor view, with no animation. The popup does
 * not take focus or react to outside touches, so it stays open until toggle or dismiss is called.
 */
package com.hzy.tvmao.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.seldeno.app.gionee.R;

/**
 * STB 用户的悬浮窗口
 *
 */
public class PopMenuSTBUserGuide {

    private PopupWindow popupWindow;
    private Context context;

    public PopMenuSTBUserGuide(Context context) {
        super();
        this.context = context;
        // The width is the full width of the screen, and the height fits the tip content.
        init(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    void init(int width, int height) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(
                R.layout.layout_stb_top_tip, null);

        popupWindow = new PopupWindow(view, width, height);

        // A style of 0 turns off the popup's show and hide animation.
        popupWindow.setAnimationStyle(0);

    }

    public void toggle(View anchor) {
        if (popupWindow.isShowing())
            dismiss();
        else {
            showAsDropDown(anchor);
        }
    }

    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, LayoutParams.WRAP_CONTENT);
    }

    public void showAsDropDown(View anchor, int x, int y) {
        popupWindow.showAsDropDown(anchor, x, y);
        // With focus and outside touch off, touches outside the popup reach the views beneath and
        // do not close it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

}
