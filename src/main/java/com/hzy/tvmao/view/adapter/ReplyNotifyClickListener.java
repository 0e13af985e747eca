/*
 * Turns a tap on a reply's reply button into a REPLY notification, dispatched through
 * NotificationCenter with a bundle holding the reply's tid under "tid" and its author's name under
 * "name"; listeners for REPLY read those keys.
 */
package com.hzy.tvmao.view.adapter;

import android.os.Bundle;
import android.view.View;

import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationEvent;
import com.hzy.tvmao.core.notification.NotificationType;
import com.seldeno.app.data.ReplyItemData;

class ReplyNotifyClickListener implements View.OnClickListener {
    final ReplyAdapter adapter;
    final ReplyItemData reply;

    ReplyNotifyClickListener(ReplyAdapter adapter, ReplyItemData reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("tid", this.reply.tid);
        bundle.putString("name", this.reply.uname);
        NotificationCenter.getInstance().dispatch(new NotificationEvent(NotificationType.REPLY, bundle));
    }
}
