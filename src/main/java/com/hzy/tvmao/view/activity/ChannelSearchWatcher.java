/*
 * Rebuilds the activity's filtered channel list from the full list each time the search text
 * changes, then refreshes the adapter. Non-empty text first collects channels whose number
 * contains it, then adds channels whose pinyin starts with it or whose name contains it, skipping
 * any already added. Empty text restores every channel and hides the clear button.
 */
package com.hzy.tvmao.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.PinyinUtils;

import java.util.Locale;

class ChannelSearchWatcher implements TextWatcher {

    final ChannelListActivity activity;

    ChannelSearchWatcher(ChannelListActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String searchString = s.toString();
        // Clearing first means each edit filters from scratch, not from the previous result.
        activity.channelsCopy.clear();

        if (!TextUtils.isEmpty(searchString)) {
            AnalyticsUtils.logSimpleEvent(StatKeys.chtbSearchEvent);

            // 1.按频道号搜索
            activity.searchClearButton.setVisibility(View.VISIBLE);
            for (ChannelBean channel : activity.channels) {
                // Number matching is by substring, so "1" matches 1, 10 and 21.
                if (("" + channel.number).contains(searchString)) {
                    activity.channelsCopy.add(channel);
                }
            }

            // 2.按频道名搜索
            for (ChannelBean channel : activity.channels) {
                String channelName = channel.name;
                if (!TextUtils.isEmpty(channelName)) {
                    String pinyin = PinyinUtils.getInstance().toPinyin(channelName);
                    // The lowered query is used for both the pinyin prefix and the raw name check.
                    searchString = searchString.toLowerCase(Locale.ENGLISH);
                    if (pinyin.startsWith(searchString) || channelName.contains(searchString)) {
                        // Skips channels already added by the number pass, which keeps number
                        // matches first in the list.
                        if (!activity.channelsCopy.contains(channel)) {
                            activity.channelsCopy.add(channel);
                        }
                    }
                } else {
                    // A channel with an empty name is skipped; later channels are still checked.
                    continue;
                }
            }
        } else {
            activity.searchClearButton.setVisibility(View.INVISIBLE);
            activity.channelsCopy.addAll(activity.channels);
        }

        activity.adapter.notifyDataSetChanged();
    }

}
