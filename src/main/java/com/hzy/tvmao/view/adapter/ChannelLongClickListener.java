/*
 * Handles a long press on a saved-channel row by showing a two-button confirmation dialog.
 * Confirming runs DeleteConfirmListener, which removes the row at the position captured here from
 * both the database and the list.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.utils.ui.DialogHelper;
import com.seldeno.app.gionee.R;

class ChannelLongClickListener implements View.OnLongClickListener {
    final ChannelListAdapter adapter;
    final int position;

    ChannelLongClickListener(ChannelListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        DialogHelper.showTwoButtonDialog(adapter.context,
                TmApp.getInstance().getResources().getString(R.string.text_keyname_ok),
                TmApp.getInstance().getResources().getString(R.string.text_lineupedit_isdelete),
                new DeleteConfirmListener(this));
        // Returning true consumes the long press, so the row's click listener does not also
        // fire on release.
        return true;
    }
}
