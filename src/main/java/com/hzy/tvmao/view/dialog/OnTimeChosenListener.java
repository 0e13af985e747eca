/*
 * Receives the Date that ConfirmTimeListener builds when the time dialog's OK button is pressed.
 */
package com.hzy.tvmao.view.dialog;

import java.util.Date;

public interface OnTimeChosenListener {
    /**
     * 确定选择的时间
     */
    void onTimeChosen(Date date);
}
