/*
 * Builds the suggestion dropdown of the channel editor. Each channel in the list becomes a
 * fixed-height text row, and tapping a row hands that channel to the editor through a
 * ChannelSuggestionClickListener. setChannels swaps in a whole new list, and the adapter reads
 * that list on each call rather than keeping a copy.
 */
package com.hzy.tvmao.view.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hzy.tvmao.utils.ui.DensityUtils;
import com.seldeno.app.data.ChannelData;

import java.util.List;

class ChannelAdapter extends BaseAdapter {
    private List<ChannelData.Channel> channels;
    final ChannelInfoEditorActivityV2 activity;

    ChannelAdapter(ChannelInfoEditorActivityV2 activity) {
        this.activity = activity;
    }

    public void setChannels(List<ChannelData.Channel> channels){
        this.channels = channels;
    }

    @Override
    public int getCount() {
        // A null list, which is the state before the first setChannels call, reports zero rows, so
        // the view asks for none.
        return channels == null ? 0 : channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built on each call and convertView is ignored, so every row gets its
        // own click listener bound to its own channel.
        TextView tv = new TextView(activity);
        final ChannelData.Channel chan = channels.get(position);
        tv.setText(chan.name);
        tv.setHeight(DensityUtils.dpToPx(40f));
        tv.setPadding(DensityUtils.dpToPx(15f), 0, DensityUtils.dpToPx(15f), 0);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setOnClickListener(new ChannelSuggestionClickListener(this, chan));

        return tv;
    }

}
