/*
 * Builds a Date from the time dialog's two pickers, passes it to the dialog's
 * OnTimeChosenListener, and closes the dialog.
 */
package com.hzy.tvmao.view.dialog;

import android.view.View;

import java.util.Calendar;

class ConfirmTimeListener implements View.OnClickListener {

    final ChooseTimeDialog dialog;

    ConfirmTimeListener(ChooseTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        int minute = dialog.hourPicker.getValue();
        int second = dialog.minutePicker.getValue();

        // build date
        Calendar calendar = Calendar.getInstance();
        // Only the minute and second fields are replaced; the date, hour and millisecond keep the
        // current clock values. For example, picking 5 and 30 at 14:02:10 gives 14:05:30 today.
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);

        dialog.onTimeChosenListener.onTimeChosen(calendar.getTime());
        dialog.dismiss();
    }
}
