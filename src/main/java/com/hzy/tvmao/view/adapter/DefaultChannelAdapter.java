/*
 * Backs the alphabetical list of default channels a user can pick from; each entry carries a
 * letter string fl. A row whose initial is the first occurrence of that letter shows a header with
 * the letter and a divider, and findPositionByInitial supplies that first position. A one-shot
 * colorChanged flag, set by markColorChanged, paints the next header drawn in red. Tapping a row
 * converts the entry with toChannelRecord and opens the add-number dialog.
 */
package com.hzy.tvmao.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AppLog;
import com.seldeno.app.data.DefaultChannelList;
import com.seldeno.app.gionee.R;

import java.util.List;

/**
 * 默认频道列表适配器
 */
public class DefaultChannelAdapter extends BaseAdapter {
    Context context;
    List<DefaultChannelList.DefaultChannel> channels;
    /**
     * Index of the first entry whose fl equals "C", set in setChannels. It is not reset, so it
     * stays 0 or its previous value when no entry matches.
     */
    private int selectedIndex;

    public DefaultChannelAdapter (Context context) {
        this.context = context;
    }

    /**
     * Set by markColorChanged and cleared by the first header drawn after that, so only one header
     * turns red.
     */
    private boolean colorChanged = false;

    public void setChannels(List<DefaultChannelList.DefaultChannel> channels) {
        this.channels = channels;
        for (int i = 0; i < this.channels.size(); i++) {
            if (TextUtils.equals(this.channels.get(i).fl, "C")) {
                selectedIndex = i;
                AppLog.debug(">>>>>>>>  " + selectedIndex);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (channels != null && channels.size() > 0) {
            return channels.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DefaultChannelViewHolder vh;
        DefaultChannelList.DefaultChannel channel = channels.get(position);
        if (convertView == null) {
            vh = new DefaultChannelViewHolder();
            convertView = View.inflate(context, R.layout.adapter_createnewchannel_list_nothave, null);
            vh.layout = (LinearLayout) convertView.findViewById(R.id.have_add);
            vh.titleView = (TextView) convertView.findViewById(R.id.title);
            vh.contentView = (TextView) convertView.findViewById(R.id.content);
            vh.dividerView = convertView.findViewById(R.id.devider_title);
            convertView.setTag(vh);
        } else {
            vh = (DefaultChannelViewHolder) convertView.getTag();
        }
        vh.contentView.setText(channel.name);

        // The initial as a char code, or -1 when fl is null or empty; -1 hides the header.
        int C = this.getInitialChar(position);

        if (C != -1) {
            // A header shows only on the first row with this initial, compared case-insensitively.
            // With fl values a, A, b, headers appear at positions 0 and 2.
            if (position == this.findPositionByInitial(Character.toUpperCase(C))) {
                vh.titleView.setVisibility(View.VISIBLE);
                vh.dividerView.setVisibility(View.VISIBLE);
                // Black is set first so a recycled header does not keep the red from an earlier
                // bind.
                vh.titleView.setTextColor(Color.BLACK);
                if (this.colorChanged) {
                    AppLog.debug("改变颜色");
                    vh.titleView.setTextColor(Color.RED);
                    this.colorChanged = false;
                }
                vh.titleView.setText(channel.fl);
            } else {
                vh.titleView.setVisibility(View.GONE);
                vh.dividerView.setVisibility(View.GONE);
            }
        } else {
            vh.titleView.setVisibility(View.GONE);
            vh.dividerView.setVisibility(View.GONE);
        }
        vh.contentView.setOnClickListener(new DefaultChannelClickListener(this, channel));
        return convertView;
    }

    /**
     * 返回指定位置数据的第一个字符
     *
     * @param pos int
     * @return int
     */
    public int getInitialChar(int pos) {
        // Returns the raw first char without upper-casing it; getView upper-cases it before
        // calling findPositionByInitial.
        if (!TextUtils.isEmpty((channels.get(pos)).fl)) {
            return (channels.get(pos)).fl.charAt(0);
        }
        return -1;
    }

    /**
     * 根据输入的字符找到对应的位置
     *
     * @param C char
     * @return int
     */
    public int findPositionByInitial(int C) {
        // A linear scan from the top that returns the first entry whose upper-cased initial equals
        // C, or -1 if there is none; getView passes an upper-cased code.
        for (int pos = 0; pos < this.getCount(); pos++) {
            String firstLetter = (channels.get(pos)).fl;
            if (!TextUtils.isEmpty(firstLetter)) {
                int firstC = firstLetter.toUpperCase().charAt(0);
                if (firstC == C) {
                    return pos;
                }
            }
        }
        return -1;
    }

    /**
     * Copies only id, ctrid, fee, logo, name and type into a fresh bean; number and hd are not set
     * here.
     */
    public ChannelBean toChannelRecord (DefaultChannelList.DefaultChannel channel) {
        ChannelBean cr = new ChannelBean();
        cr.channelId = channel.cid;
        cr.ctrid = channel.ctrid;
        cr.fee = channel.fee;
        cr.logo = channel.logo;
        cr.name = channel.name;
        cr.type = channel.type;
        return cr;
    }

    public void markColorChanged() {
        this.colorChanged = true;
    }
}
