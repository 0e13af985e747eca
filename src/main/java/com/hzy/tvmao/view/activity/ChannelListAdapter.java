/*
 * Binds each entry of the activity's filtered channel list to a recycled row showing name, number,
 * a pay or HD badge, logo and, when known, the program now playing. Rows reuse their child views
 * through a ChannelViewHolder kept in the view tag. Every bind installs fresh click, long-click
 * and send listeners tied to that row's channel and position.
 */
package com.hzy.tvmao.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.ImageDisplayer;
import com.seldeno.app.data.PlayingProgramData.PairPlayingProgram;
import com.seldeno.app.gionee.R;

/**
 * Rows are indexed into activity.channelsCopy, so the adapter must be notified whenever that
 * list changes.
 */
class ChannelListAdapter extends BaseAdapter {

    final ChannelListActivity activity;

    ChannelListAdapter(ChannelListActivity activity){
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.channelsCopy.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.channelsCopy.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change when the list is filtered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflation and child lookups happen only for a new row; recycled rows reuse the
            // holder stored in the tag.
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_channellist_item, null);
            ChannelViewHolder holder = new ChannelViewHolder();
            holder.logo = (ImageView) convertView.findViewById(R.id.channellist_item_img);
            holder.nameView = (TextView) convertView.findViewById(R.id.channellist_item_tvname);
            holder.numberView = (TextView) convertView.findViewById(R.id.channellist_item_channelnum);
            holder.monitorButton = convertView.findViewById(R.id.channellist_imgbtn_monitor);
            holder.hdIcon = (ImageView) convertView.findViewById(R.id.channellist_hdicon);
            holder.epgNameView = (TextView) convertView.findViewById(R.id.channellist_item_epgname);
            convertView.setTag(holder);
        }

        ChannelViewHolder holder = (ChannelViewHolder) convertView.getTag();
        ChannelBean channel = activity.channelsCopy.get(position);

        // 频道名称
        holder.nameView.setText(channel.name);

        // 频道号码
        holder.numberView.setText("" + channel.number);

        // 付费符号 & 标清/高清符号
        if (channel.fee == 1) {
            // The pay badge wins over HD: a channel with fee 1 and hd 1 shows the pay drawable.
            holder.hdIcon.setImageResource(R.drawable.tvwall_pay);
            holder.hdIcon.setVisibility(View.VISIBLE);
        } else if (channel.hd == 0) {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            holder.hdIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.hdIcon.setImageResource(R.drawable.tvwall_hd);
            holder.hdIcon.setVisibility(View.VISIBLE);
        }

        // 频道logo
        ImageDisplayer.getInstance().displayImage(holder.logo, channel.logo, R.drawable.default_channel);

        // 长按与发送按钮点击事件
        convertView.setOnLongClickListener(new ChannelLongClickListener(this,channel));
        // Listeners are rebuilt on every bind because a recycled row would otherwise still act on
        // the channel it showed before.
        holder.monitorButton.setOnClickListener(new ChannelMonitorClickListener(this,channel));

        // 显示当前播放的节目信息
        String progsMapkey = String.valueOf(channel.channelId) + String.valueOf(channel.hd) + channel.ctrid;
        // The key joins channelId, hd and ctrid as strings, e.g. channelId 12, hd 1 and ctrid "a"
        // give "121a"; a null map or a missing key hides the line.
        if (activity.playingPrograms != null && activity.playingPrograms.containsKey(progsMapkey)) {
            PairPlayingProgram program = activity.playingPrograms.get(progsMapkey);
            // An epi of 0 adds nothing; otherwise it is appended in brackets, so epi 3 gives sn
            // followed by "(3)".
            String text = program.epi == 0 ? "" : "(" + program.epi + ")";
            holder.epgNameView.setText(program.sn + text);
            holder.epgNameView.setVisibility(View.VISIBLE);
        } else {
            holder.epgNameView.setVisibility(View.GONE);
        }

        // 频道列表项点击事件
        convertView.setOnClickListener(new ChannelItemClickListener(this,position));

        return convertView;
    }

}
