/*
 * On each click, builds a new category popup and shows it below owner.cateLayout. It inflates the
 * menu, makes a focusable PopupWindow as wide as cateLayout and fills its ListView with a
 * StillsCateAdapter over owner.groups. The window is stored in owner.popupWindow so the item and
 * touch listeners can dismiss it.
 */
package com.hzy.tvmao.view.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.seldeno.app.gionee.R;

/**
 * 类描述：点击剧照分类按钮时，在其下方弹出剧照分类列表的PopupWindow
 */
class StillsCateClickListener implements View.OnClickListener
{
    final StillsActivity owner;

    /**
     * 
     * @param activity StillsActivity
     */
    StillsCateClickListener(StillsActivity activity)
    {
        this.owner = activity;
    }

    @Override
    public void onClick(View v)
    {
        View menu = owner.getLayoutInflater().inflate(R.layout.pop_stills_cate_layout, null);

        // Each click creates a fresh window and replaces the earlier reference. The width comes
        // from cateLayout's laid-out width and the height wraps the list.
        owner.popupWindow = new PopupWindow(menu, owner.cateLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView mListView = (ListView) menu.findViewById(R.id.pop_stills_title_layout_listview);
        StillsCateAdapter adapter = new StillsCateAdapter(owner, owner.groups);
        mListView.setAdapter(adapter);
        // PopupWindow needs a non-null background on older platform versions to react to outside
        // touches and the back key.
        owner.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The interceptor receives ACTION_OUTSIDE touches and dismisses the window.
        owner.popupWindow.setTouchInterceptor(new StillsCateTouchListener(StillsCateClickListener.this));
        owner.popupWindow.update();
        owner.popupWindow.setTouchable(true);
        owner.popupWindow.setFocusable(true);
        owner.popupWindow.setOutsideTouchable(true);
        owner.popupWindow.showAsDropDown(owner.cateLayout);
    }

}
