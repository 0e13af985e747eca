/*
 * Receives syncState values as sync work completes; a value of -1 marks the end.
 */
package com.hzy.tvmao.control;

public interface SyncStateListener {
    void onStateChanged(int state);
}
