/*
 * Turns connectivity broadcasts into listener callbacks, firing only when the connected flag or
 * the network type differs from the last values seen.
 */
package com.hzy.tvmao.core.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hzy.tvmao.utils.AppLog;
import com.hzy.tvmao.utils.NetworkType;
import com.hzy.tvmao.utils.NetworkUtils;

import java.util.ArrayList;

public class NetStatusReveiver extends BroadcastReceiver {

    private static ArrayList<NetStatusListener> listeners = new ArrayList<NetStatusListener>();
    
    /**
     * Static, so the last state outlives each receiver instance; it starts as disconnected with no
     * type, so the first broadcast fires unless it also reports disconnected with a null type.
     */
    private static boolean lastConnected = false;
    private static NetworkType lastNetworkType = null;
    
    @Override
    public void onReceive(Context context, Intent intent) {
       
        boolean newConnected = NetworkUtils.isConnected();//判断网络是否连接
        NetworkType newNetworkType = NetworkUtils.getNetworkType();//获取网络类型
        AppLog.info("Old:"+lastConnected+"<------->New:"+newConnected);
        if(lastConnected != newConnected ||(lastNetworkType != newNetworkType)){
            lastConnected = newConnected;
            lastNetworkType = newNetworkType;
            for(NetStatusListener listener :listeners){
                listener.onNetworkChanged(lastConnected, NetworkUtils.getNetworkType());
            }
        }
      
    }
   
}
