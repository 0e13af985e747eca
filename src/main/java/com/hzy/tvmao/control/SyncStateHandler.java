/*
 * Android Handler that turns sync events into notifications on the looper of the thread that
 * created it. Message 1 dispatches SYNC_FINISHED and message 2 dispatches REMOTE_LIST_CHANGED. The
 * two notify methods let background tasks post these events rather than dispatch them from their
 * own thread.
 */
package com.hzy.tvmao.control;

import android.os.Handler;
import android.os.Message;

import com.hzy.tvmao.core.notification.NotificationCenter;
import com.hzy.tvmao.core.notification.NotificationType;

class SyncStateHandler extends Handler {

    public void notifySyncStarted() {
        Message msg = new Message();
        msg.what = 1;
        sendMessage(msg);
    }

    public void notifySyncReset() {
        Message msg = new Message();
        msg.what = 2;
        sendMessage(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                NotificationCenter.getInstance().dispatchType(NotificationType.SYNC_FINISHED);
                break;
            case 2:
                NotificationCenter.getInstance().dispatchType(NotificationType.REMOTE_LIST_CHANGED);
                break;
        }
    }
}
