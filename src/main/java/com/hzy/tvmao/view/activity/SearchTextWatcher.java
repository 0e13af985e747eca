/*
 * Drives the live channel search in the editor. After each edit of the name field, it resets the
 * form if the input is too short. Otherwise, while the field carries the search tag, it asks the
 * controller to load the channels that match the text.
 */
package com.hzy.tvmao.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppLog;

class SearchTextWatcher implements TextWatcher {
    final ChannelInfoEditorActivityV2 activity;

    SearchTextWatcher(ChannelInfoEditorActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Zero or one character counts as too short: the list is hidden and the number field is
        // disabled and emptied. For example, "C" resets the form, while "CC" may start a search.
        if (TextUtils.isEmpty(s) || s.length() <= 1) {
            activity.completeList.setVisibility(View.INVISIBLE);
            activity.channelNumEdit.setEnabled(false);
            activity.channelNumEdit.setText("");
            return;
        }

        AnalyticsUtils.logSimpleEvent(StatKeys.chAddNameEvent);

        // only search while the name field carries the search tag
        if (activity.channelNameEdit.getTag() != null) {
            AppLog.debug("Will search : " + s);
            final String keyword = s.toString();

            // The activity is passed to the controller as the receiver of the results. The number
            // field stays disabled until ChannelSuggestionClickListener enables it on a tap.
            activity.controller.loadChannel(keyword, activity);
        }
    }
}
