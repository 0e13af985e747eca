/*
 * Callback receiving the new connection state and network type after a change.
 */
package com.hzy.tvmao.core.notification;

import com.hzy.tvmao.utils.NetworkType;

public interface NetStatusListener {
    
    public void onNetworkChanged(boolean isConnected, NetworkType type);

}
