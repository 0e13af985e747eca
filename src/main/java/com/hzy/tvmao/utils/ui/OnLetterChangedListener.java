/*
 * Callback that SideBar calls with each newly touched letter.
 */
package com.hzy.tvmao.utils.ui;

/**
 * 自定义触摸事件
 */
public interface OnLetterChangedListener {

    public void onLetterChanged(String material);

}
