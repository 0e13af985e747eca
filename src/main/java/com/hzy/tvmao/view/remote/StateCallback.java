/*
 * Declares callbacks for loading and empty-state changes and for retry requests.
 */
package com.hzy.tvmao.view.remote;

public interface StateCallback {

    void onLoadState(boolean isLoading, boolean isEmpty);

    void onRetry();
}
