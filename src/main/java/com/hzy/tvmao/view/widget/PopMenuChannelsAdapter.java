/*
 * Supplies the rows for PopMenuChannels, reading its item list directly. Each row looks up the
 * channel for a program pair and shows its name and number. An HD icon appears on HD channels, and
 * the separator line is hidden on the last row.
 */
package com.hzy.tvmao.view.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hzy.tvmao.control.LineupManager;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.ui.DensityUtils;
import com.hzy.tvmao.utils.ui.ViewUtils;
import com.seldeno.app.data.ProgramData.PairProgram;
import com.seldeno.app.gionee.R;

final class PopMenuChannelsAdapter extends BaseAdapter {
    private final PopMenuChannels menu;

    PopMenuChannelsAdapter(PopMenuChannels menu) {
        this.menu = menu;
    }

    @Override
    public int getCount() {
        return menu.mItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return menu.mItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when there is no recycled view; recycled rows are filled
            // in again below.
            convertView = ViewUtils.inflateLayoutWithContext(
                    R.layout.layout_channels_popmenu_item, menu.context);
        }

        TextView title = (TextView) ViewUtils.findCachedView(convertView,
                R.id.popmenu_item_tv);
        View line = ViewUtils.findCachedView(convertView,
                R.id.popmenu_item_line);

        PairProgram pair = menu.mItemList.get(position);
        // Title is "name-number台". For example, name 新闻 and number 13 give "新闻-13台".
        ChannelBean chl = LineupManager.getInstance().findChannelForProgram(pair);
        title.setText(chl.name + "-" + chl.number + "台");

        // An hd value of 1 marks an HD channel; any other value means no icon.
        if (chl.hd == 1) {
            // 是有HD电视标志
            Drawable hd = menu.context.getResources().getDrawable(R.drawable.tvwall_hd);
            // 这一步必须要做,否则不会显示.
            hd.setBounds(0, 0, hd.getMinimumWidth(),
                    hd.getMinimumHeight());
            title.setCompoundDrawables(null, null, hd, null);
            title.setCompoundDrawablePadding(DensityUtils.dipToPx(7));
        } else {
            // The icon is removed on purpose, because a recycled row may still carry the HD icon
            // of an earlier channel.
            title.setCompoundDrawables(null, null, null, null);
        }

        // Only the last row hides its separator; each other row shows it, since recycled rows may
        // have it hidden.
        if (position == getCount() - 1)
            line.setVisibility(View.INVISIBLE);
        else
            line.setVisibility(View.VISIBLE);

        return convertView;
    }

}
