/*
 * Handles a tap on one channel suggestion. It records that channel as the editor's selection,
 * unlocks the number field with a proposed number, fills the name field with the channel name and
 * hides the suggestion list.
 */
package com.hzy.tvmao.view.activity;

import android.text.InputType;
import android.view.View;

import com.seldeno.app.data.ChannelData;

class ChannelSuggestionClickListener implements View.OnClickListener {
    final ChannelAdapter adapter;
    final ChannelData.Channel channel;

    ChannelSuggestionClickListener(ChannelAdapter adapter, ChannelData.Channel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public void onClick(View arg0) {
        // The search tag is cleared before the name text is replaced, so SearchTextWatcher sees a
        // null tag and does not start a new search for the name just filled in. The tag is set
        // again afterwards so that later typing searches as usual.
        adapter.activity.channelNameEdit.setTag(null);
        adapter.activity.selectedChannel = channel;

        //给频道号赋初试值
        adapter.activity.channelNumEdit.setEnabled(true);
        adapter.activity.channelNumEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The proposed number is the edited record's current number plus one; for example, 12
        // becomes "13".
        adapter.activity.channelNumEdit.setText(String.valueOf((adapter.activity.channelInfo.number+1)));

        adapter.activity.channelNameEdit.setText(adapter.activity.selectedChannel.name);
        adapter.activity.channelNameEdit.setTag("search");
        adapter.activity.channelNameEdit.setSelection(adapter.activity.channelNameEdit.length());

        adapter.activity.completeList.setVisibility(View.INVISIBLE);
    }
}
