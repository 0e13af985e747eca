/*
 * Forwards each state change to the caller's listener, which may be null. When the state is -1,
 * meaning the sync's count has run down, it also posts message 1 to SyncStateHandler.
 */
package com.hzy.tvmao.control;

final class SyncListenerWrapper implements SyncStateListener {

    final SyncStateListener delegate;

    SyncListenerWrapper(SyncStateListener stateListener) {
        this.delegate = stateListener;
    }

    @Override
    public void onStateChanged(int state) {
        if(delegate != null) {
            delegate.onStateChanged(state);
        }

        if(state == -1) {
            RemoteSyncManager.stateHandler.notifySyncStarted();
        }
    }
}
