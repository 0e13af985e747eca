/*
 * Receiver of dispatched events for each type it registered for.
 */
package com.hzy.tvmao.core.notification;

public interface NotificationObserver {

    public void onEvent(NotificationEvent event);

}
