package com.hzy.tvmao.module;

/**
 * Set-up steps of a screen, run in this order once its content is set.
 */
public interface ModuleCallback {

    void initView();

    void initListeners();

    void loadFragment();
}
