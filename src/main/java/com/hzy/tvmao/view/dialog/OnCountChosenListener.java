/*
 * Receives the count confirmed in ChooseCountDialog; ConfirmCountListener only calls it with a
 * non-zero value.
 */
package com.hzy.tvmao.view.dialog;

public interface OnCountChosenListener {
    /**
     * 确定连拍的次数
     */
    void onCountChosen(int count);
}
