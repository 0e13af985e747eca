/*
 * Saves the channel number typed in the edit dialog. An empty or whitespace-only entry only shows
 * a toast and leaves the dialog open. Otherwise the parsed number is written into the bean and
 * stored through ChannelDao, then the activity reloads its list and the dialog closes.
 */
package com.hzy.tvmao.view.adapter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hzy.tvmao.constants.StatKeys;
import com.hzy.tvmao.model.db.bean.ChannelBean;
import com.hzy.tvmao.model.db.dao.ChannelDao;
import com.hzy.tvmao.utils.AnalyticsUtils;
import com.hzy.tvmao.utils.StringUtils;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.hzy.tvmao.view.activity.ChannelListCreateActivity;
import com.seldeno.app.gionee.R;

class EditSaveListener implements View.OnClickListener {
    final ChannelListAdapter adapter;
    final EditText edit;
    final ChannelBean bean;
    final Dialog dialog;

    EditSaveListener(ChannelListAdapter adapter, EditText edit, ChannelBean bean, Dialog dialog) {
        this.adapter = adapter;
        this.edit = edit;
        this.bean = bean;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AnalyticsUtils.logSimpleEvent(StatKeys.newChEditSaveEvent);
        // Trimming makes input made only of spaces count as empty.
        String result = edit.getText().toString().trim();
        if (TextUtils.isEmpty(result)) {
            DialogHelper.showToastResource(R.string.text_lineupedit_plz_input_num);
        } else {
            bean.number = StringUtils.parseNumber(result);
            // After the update, the reload cast requires the adapter's context to be a
            // ChannelListCreateActivity.
            ChannelDao.getInstance().updateChannel(bean);
            ((ChannelListCreateActivity) adapter.context).loadMoreChannels();
            dialog.dismiss();
        }
    }
}
