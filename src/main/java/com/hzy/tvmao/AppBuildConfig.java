/*
 * Holds build switches and device facts as static fields. Every debug flag copies DEBUG_MODE, and
 * the Build values are read once, when the class is first loaded.
 */
package com.hzy.tvmao;

import android.os.Build;

/**
 * Build and device facts. All debug flags follow DEBUG_MODE.
 */
public class AppBuildConfig {

    public static final boolean DEBUG_MODE = false;
    public static final boolean debug = DEBUG_MODE;
    public static final boolean debugMode = DEBUG_MODE;
    public static final boolean isDebug = DEBUG_MODE;
    public static final boolean debugEnabled = DEBUG_MODE;
    /**
     * This is the only non-final flag, so it alone can change at runtime. The final debug flags
     * are compile-time constants.
     */
    public static boolean devMode = DEBUG_MODE;

    public static final int sdkVersion = Build.VERSION.SDK_INT;
    public static final String model = Build.MODEL;
    public static final int phoneSdk = Build.VERSION.SDK_INT;
    public static final String phoneModel = Build.MODEL;

    public static final String clientId = "android";
    public static final String variant = "gionee";
    public static final int versionCode = 1;
}
