package com.hzy.tvmao;

import android.app.Application;

/**
 * The application. Every static accessor returns the one instance, used as the app's Context.
 */
public class TmApp extends Application {

    private static TmApp instance;

    /** Checked by AppUtils.isValidAppKey; nothing sets it. */
    public static String appKey;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static TmApp getInstance() {
        return instance;
    }

    public static TmApp getApp() {
        return instance;
    }

    public static TmApp getContext() {
        return instance;
    }

    public static TmApp getAppContext() {
        return instance;
    }
}
