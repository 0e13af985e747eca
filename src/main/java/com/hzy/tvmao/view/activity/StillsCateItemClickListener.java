/*
 * Switches the stills pager to the tapped category. It finds the category from the row's Integer
 * tag, installs a new StillsPagerAdapter and closes the popup. It then resets position to 0 and
 * total to the category size, and rewrites the category button and title counter.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.hzy.tvmao.TmApp;
import com.seldeno.app.gionee.R;

import java.util.List;

/**
 * 类描述：点击剧照分类时，若该分类下有剧照，则切换ViewPager显示该分类的剧照，收起弹出菜单并更新标题和页码
 */
class StillsCateItemClickListener implements View.OnClickListener
{
    final StillsCateAdapter adapter;

    final StillsActivity host;

    final List categories;

    StillsCateItemClickListener(StillsCateAdapter adapter, StillsActivity activity, List categories)
    {
        this.adapter = adapter;
        this.host = activity;
        this.categories = categories;
    }

    @Override
    public void onClick(View v)
    {
        int index = ((Integer) v.getTag()).intValue();
        StillsCategory cate = (StillsCategory) categories.get(index);
        // An empty category is ignored and the popup stays open; stills must be non-null.
        if(cate.stills.size() == 0)
        {
            return;
        }
        // adapter.activity is the same StillsActivity as host, because StillsCateAdapter passes
        // its own activity to both.
        adapter.activity.viewPager.setAdapter(new StillsPagerAdapter(adapter.activity, cate.stills));
        adapter.activity.popupWindow.dismiss();
        // position must be reset before setCurrentItem and the title text, since both read it.
        adapter.activity.position = 0;
        adapter.activity.total = cate.stills.size();
        adapter.activity.viewPager.setCurrentItem(adapter.activity.position);
        adapter.activity.cateButton.setText(cate.title);
        // With 12 stills the title reads the di string, 1, the zhang string, "/", the gong string,
        // 12, then zhang. StillsPageChangeListener builds the same text on each page change.
        adapter.activity.titleView.setText(TmApp.getInstance().getResources().getString(R.string.text_dramaepi_di) + (adapter.activity.position + 1) 
            + TmApp.getInstance().getResources().getString(R.string.text_stills_zhang) + "/" + TmApp.getInstance().getResources().getString(R.string.text_stills_gong)
            + adapter.activity.total + TmApp.getInstance().getResources().getString(R.string.text_stills_zhang));
    }
}
