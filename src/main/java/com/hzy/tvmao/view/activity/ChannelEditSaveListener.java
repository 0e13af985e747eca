/*
 * Save action of the channel editor. It checks that a name and a number were entered and that the
 * name still matches the channel picked from the suggestions. It then copies the picked channel's
 * fields into the edited channel record and broadcasts a CHANNEL_EDIT notification carrying that
 * record. Finally it hides the keyboard and closes the editor. Nothing is saved unless a
 * suggestion was tapped first.
 */
package com.hzy.tvmao.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.AppUtils;
import com.hzy.tvmao.utils.StringUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

import java.util.HashMap;

class ChannelEditSaveListener implements View.OnClickListener {
    final ChannelInfoEditorActivityV2 activity;

    ChannelEditSaveListener(ChannelInfoEditorActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.logSimpleEvent(StatKeys.chAddSaveEvent);
        String srcName = activity.channelNameEdit.getText().toString().trim();
        String channelNumString = activity.channelNumEdit.getText().toString().trim();
        short isHd = (short) (activity.hdCheckBox.isChecked() ? 1 : 0);
        // Both fields are trimmed before this check, so input made only of spaces counts as empty
        // and stops here with a toast.
        if (TextUtils.isEmpty(srcName) || TextUtils.isEmpty(channelNumString)) {
            DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_c_edit_trxx));
            return;
        }

        // A name typed by hand is not enough. A suggestion must have been tapped, which sets
        // selectedChannel, and the field must still match that channel's name; otherwise a toast
        // is shown and nothing is saved.
        if ((activity.selectedChannel == null) || !StringUtils.matches(srcName, activity.selectedChannel.name)) {
            DialogHelper.showToast(TmApp.getInstance().getResources().getString(R.string.text_c_edit_sypd));
            return;
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("op", "1");
            AnalyticsUtils.logEventWithParams(StatKeys.tvEthEvent, map);
        }

        int previousNum = activity.channelInfo.number;

        activity.channelInfo.channelId = activity.selectedChannel.id;
        activity.channelInfo.name = activity.selectedChannel.name;
        // flag is reset to 0 and every other field comes from the chosen suggestion, except number
        // and hd, which come from the form.
        activity.channelInfo.flag = 0;
        activity.channelInfo.ctrid = activity.selectedChannel.ctyId;
        activity.channelInfo.logo = activity.selectedChannel.logo;
        activity.channelInfo.type = activity.selectedChannel.type;
        activity.channelInfo.number = StringUtils.toInt(channelNumString);
        activity.channelInfo.hd = isHd;
        activity.channelInfo.fee = activity.selectedChannel.fee;

        // Listeners receive the edited record itself plus the state of the increase checkbox; the
        // "previousNum" entry holds the number just written into the record.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("ChannelInfo", activity.channelInfo);
        params.put("channeledit_isIncrease", activity.increaseCheckBox.isChecked());
        params.put("previousNum", activity.channelInfo.number);
        NotificationEvent event = new NotificationEvent(NotificationType.CHANNEL_EDIT, params);
        NotificationCenter.getInstance().dispatch(event);

        // The soft keyboard is hidden against the window's decor view before the activity closes.
        AppUtils.hideSoftInput(activity, activity.getWindow().getDecorView());
        activity.finish();
    }
}
