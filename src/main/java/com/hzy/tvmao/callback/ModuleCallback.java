package com.hzy.tvmao.callback;

/**
 * Set-up steps of a fragment or a remote panel: views, then listeners, then data.
 */
public interface ModuleCallback {

    void initViews();

    void initData();

    void onUpdate();

    default void bindListeners() {
    }

    default void loadData() {
    }
}
