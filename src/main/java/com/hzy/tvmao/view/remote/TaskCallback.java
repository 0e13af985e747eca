/*
 * Callback for session steps; results and errors carry RemoteMatchSession result codes.
 */
package com.hzy.tvmao.view.remote;

public interface TaskCallback {
    void onSuccess(Object... results);

    void onFailure(Object... errors);
}
