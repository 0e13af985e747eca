/*
 * Forces syncState back to -1 without notifying anyone, so that later syncs can start.
 */
package com.hzy.tvmao.control;

class SyncResetTask implements Runnable {

    final RemoteSyncManager owner;

    SyncResetTask(RemoteSyncManager remoteSyncManager) {
        this.owner = remoteSyncManager;
    }

    @Override
    public void run() {
        owner.syncState = -1;
    }
}
