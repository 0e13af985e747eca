/*
 * Reports the device's current connection kind from the active NetworkInfo of ConnectivityManager.
 * getNetworkType checks isConnected, then isWifi, isMobile and is3G in turn. Each helper fetches
 * the active network info afresh through getActiveNetworkInfo2 and TmApp's instance, so the result
 * is built from separate queries rather than one snapshot. isThreeGSubtype maps a connection type
 * and mobile subtype to a fast or slow verdict.
 */
package com.hzy.tvmao.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.hzy.tvmao.TmApp;

public class NetworkUtils {
    /**
     * Initially false; isConnected overwrites it with each result it computes.
     */
    public static boolean connected = false;

    public static boolean isConnected() {
        NetworkInfo networkinfo = getActiveNetworkInfo2(TmApp.getInstance());
        connected = networkinfo != null && networkinfo.isConnected();
        return connected;
    }

    /**
     * Example: a connected mobile HSDPA link gives isWifi false, isMobile true and is3G true,
     * hence NETWORKTYPE_3G; a connected type that is neither wifi nor mobile, such as Ethernet,
     * gives NETWORKTYPE_OTHER.
     */
    public static NetworkType getNetworkType() {
        if (isConnected()) {
            if (isWifi()) {
                return NetworkType.NETWORKTYPE_WIFI;
            }

            if (isMobile()) {
                if (is3G()) {
                    return NetworkType.NETWORKTYPE_3G;
                } else {
                    return NetworkType.NETWORKTYPE_2G;
                }
            } else {
                return NetworkType.NETWORKTYPE_OTHER;
            }
        } else {
            return NetworkType.NETWORKTYPE_INVALID;
        }
    }

    public static NetworkInfo getActiveNetworkInfo2(Context context) {
        // getActiveNetworkInfo returns null when no network is active, so the callers here check
        // for null before reading the result.
        ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
        return networkinfo;
    }

    public static boolean isWifi() {
        NetworkInfo networkinfo = getActiveNetworkInfo2(TmApp.getInstance());
        if (networkinfo != null && networkinfo.isConnected() && networkinfo.getType() == ConnectivityManager.TYPE_WIFI)
            return true;
        else
            return false;
    }

    public static boolean isMobile() {
        NetworkInfo networkinfo = getActiveNetworkInfo2(TmApp.getInstance());
        if (networkinfo != null && networkinfo.isConnected() && networkinfo.getType() == ConnectivityManager.TYPE_MOBILE)
            return true;
        else
            return false;
    }

    public static boolean is3G() {
        NetworkInfo networkinfo = getActiveNetworkInfo2(TmApp.getInstance());
        // Because isThreeGSubtype also returns true for wifi, this method is true on wifi too;
        // getNetworkType only reaches it after isMobile has passed.
        if (networkinfo != null && networkinfo.isConnected() && isThreeGSubtype(networkinfo.getType(), networkinfo.getSubtype()))
            return true;
        else
            return false;
    }

    // wifi counts as fast; on mobile only the listed 3G subtypes do
    public static boolean isThreeGSubtype(int type, int subType) {
        boolean is3G = false;
        // EDGE, GPRS and 1xRTT count as slow, and EVDO_0, EVDO_A, HSPA, UMTS, HSDPA and HSUPA
        // count as fast; any subtype not listed falls to default and counts as slow.
        if (type == ConnectivityManager.TYPE_MOBILE) {
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    is3G = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    is3G = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    is3G = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    is3G = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    is3G = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    is3G = false;
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    is3G = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    is3G = true;
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    is3G = true;
                    break;
                default:
                    is3G = false;
            }
        }

        // Checked after the mobile switch; the two type values exclude each other, so the order
        // does not matter, and any other type stays false.
        if (type == ConnectivityManager.TYPE_WIFI) {
            is3G = true;
        }
        return is3G;
    }
}
