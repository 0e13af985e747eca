/*
 * Event passed to observers: type selects which observers receive it, and data is an optional
 * payload that is null when omitted.
 */
package com.hzy.tvmao.core.notification;

public class NotificationEvent {

    public int type;
    public Object data;

    public NotificationEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public NotificationEvent(int type) {
        this(type, null);
    }

}
