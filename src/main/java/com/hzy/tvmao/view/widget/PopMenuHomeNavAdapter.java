/*
 * Builds the rows for PopMenuHomeNav from the menu's label list. The row at the menu's current
 * position gets an orange title and a visible dot; every other row gets white text with the dot
 * hidden.
 */
package com.hzy.tvmao.view.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.utils.ui.ViewUtils;
import com.seldeno.app.gionee.R;

final class PopMenuHomeNavAdapter extends BaseAdapter {
    final PopMenuHomeNav nav;

    PopMenuHomeNavAdapter(PopMenuHomeNav nav) {
        this.nav = nav;
    }

    @Override
    public int getCount() {
        return nav.mItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return nav.mItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated against the parent list so the layout's parameters apply, and are
            // reused when a view is recycled.
            convertView = ViewUtils.inflateLayoutInGroup(
                    R.layout.cn_home_pop_item, parent);
        }

        TextView title = (TextView) ViewUtils.findCachedView(convertView,
                R.id.cn_home_pop_item_title);
        ImageView dot = (ImageView) ViewUtils.findCachedView(convertView,
                R.id.cn_home_pop_item_dot);

        title.setText(nav.mItemList.get(position));

        // Both branches set colour and dot, so a recycled row never keeps an earlier row's
        // highlight.
        if (nav.mCurrentPosition == position) {
            title.setTextColor(0xFFFF961A);
            dot.setVisibility(View.VISIBLE);
        } else {
            title.setTextColor(0xFFFFFFFF);
            dot.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

}
