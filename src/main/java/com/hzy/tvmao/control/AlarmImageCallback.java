/*
 * Receives the picture URL lookup started for a newly added alarm, and stores a non-empty URL as
 * that alarm's thumbnail in the database.
 */
package com.hzy.tvmao.control;

import android.text.TextUtils;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.Alarm;
import com.hzy.tvmao.model.db.dao.AlarmDao;

class AlarmImageCallback implements ControlCallback {

    final CalendarReminderManager manager;
    final Alarm alarm;

    AlarmImageCallback(CalendarReminderManager manager, Alarm a) {
        this.manager = manager;
        this.alarm = a;
    }

    @Override
    public void onResponse(ControlResponseBean rb) {
        // Responses tagged with any other task key are ignored.
        if (rb.getTaskKey() == ImageFetcher.KEY_OBJECT_PIC_URL) {
            if (rb.isOk()) {
                // The in-memory alarm takes the value even when it is empty, but only a non-empty
                // value is persisted.
                alarm.thumb = (String) rb.getData();

                if (!TextUtils.isEmpty(alarm.thumb)) {
                    AlarmDao.getInstance().updateThumb(alarm);
                }
            }
        }

    }

}
