/*
 * Touch interceptor for the category popup. It dismisses the popup and consumes the event only on
 * ACTION_OUTSIDE; every other event returns false so the popup handles it as usual.
 */
package com.hzy.tvmao.view.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 类描述:该类实现了PopupWindow菜单的触摸监听，当触摸发生在PopupWindow外部时，会收起PopupWindow
 */
class StillsCateTouchListener implements View.OnTouchListener
{
    final StillsCateClickListener owner;
	StillsCateTouchListener(StillsCateClickListener owner)
	{
		this.owner = owner;
	}
	
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        boolean ret = false;
        if(event.getAction() == MotionEvent.ACTION_OUTSIDE)
        {
            // The popup is reached through the click listener that created this interceptor.
            owner.owner.popupWindow.dismiss();
            ret = true;
        }
        return ret;
    }
}
