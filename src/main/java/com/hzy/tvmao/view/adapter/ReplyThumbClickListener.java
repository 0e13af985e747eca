/*
 * A click handler bound to one reply that keeps its adapter for the context and the reply whose
 * uid is handed over.
 */
package com.hzy.tvmao.view.adapter;

import android.view.View;

import com.hzy.tvmao.view.navigation.PersonalCenterNavigator;
import com.seldeno.app.data.ReplyItemData;

/**
 * Avatar tap passes the reply author's uid to PersonalCenterNavigator.navigateIfCurrentUser.
 */
class ReplyThumbClickListener implements View.OnClickListener {
    final ReplyAdapter adapter;
    final ReplyItemData reply;

    ReplyThumbClickListener(ReplyAdapter adapter, ReplyItemData reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    /**
     * The uid is read from the stored reply at tap time.
     */
    public void onClick(View v) {
        PersonalCenterNavigator.navigateIfCurrentUser(this.adapter.context, this.reply.uid);
    }
}
