/*
 * Routes debug, error, info and warn messages either to a pluggable LogDelegate or, when none is
 * set, to android.util.Log. Each message is tagged with the calling class, method and line. Each
 * level has its own public switch; all are initialised from allEnabled and all are reset together
 * by setEnabled. The tag comes from the current thread's stack trace, so the depth used in
 * getCallerElement depends on each public log method calling it directly.
 */
package com.hzy.tvmao.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

/**
 * 日志类，日志不输出到文件
 * 
 */
public class AppLog {
    /**
     * Prepended to every tag with a colon when non-empty.
     */
    public static String tagPrefix = "";
    private static String logFilePath = null;

    static {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            logFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "log.txt";
        }
    }

    /**
     * The per-level flags below copy this value only at class initialisation. Changing allEnabled
     * alone later leaves them as they were, which is why setEnabled assigns each one.
     */
    public static boolean allEnabled = true;

    public static boolean debugEnabled = allEnabled;

    public static boolean errorEnabled = allEnabled;

    public static boolean infoEnabled = allEnabled;

    public static boolean verboseEnabled = allEnabled;

    public static boolean warnEnabled = allEnabled;

    public static boolean traceEnabled = allEnabled;

    public static boolean printEnabled = allEnabled;

    public static void setEnabled(boolean enabled) {
        allEnabled = enabled;
        debugEnabled = enabled;
        errorEnabled = enabled;
        infoEnabled = enabled;
        verboseEnabled = enabled;
        warnEnabled = enabled;
        traceEnabled = enabled;
        printEnabled = enabled;
    }

    private static String formatCaller(StackTraceElement caller) {
        String clsName = caller.getClassName();
        int pi = clsName.lastIndexOf(".");
        clsName = clsName.substring(pi + 1);
        String tag = String.format("%s.%s(L:%d)", clsName, caller.getMethodName(),
                caller.getLineNumber());
        if (!TextUtils.isEmpty(tagPrefix)) {
            tag = tagPrefix + ":" + tag;
        }
        return tag;
    }

    /**
     * When set, every enabled message goes here instead of to Log; it is a plain static field with
     * no synchronisation.
     */
    public static LogDelegate delegate;

    public static void debug(String msg) {
        if (debugEnabled) {
            StackTraceElement caller = getCallerElement();
            String tag = formatCaller(caller);
            if (delegate != null) {
                delegate.debug(tag, msg);
            } else {
                // Only this path repeats the tag inside the message text.
                Log.d(tag, tag + "=> " + msg);
            }
        }
    }

    public static void debug(String msg, Throwable t) {
        if (debugEnabled) {
            StackTraceElement caller = getCallerElement();
            String tag = formatCaller(caller);
            if (delegate != null) {
                delegate.debug(tag, msg, t);
            } else {
                Log.d(tag, msg, t);
            }
        }
    }

    public static void error(String msg) {
        if (errorEnabled) {
            StackTraceElement caller = getCallerElement();
            String tag = formatCaller(caller);
            if (delegate != null) {
                delegate.error(tag, msg);
            } else {
                Log.e(tag, msg);
            }
        }
    }

    public static void error(String msg, Throwable t) {
        if (errorEnabled) {
            StackTraceElement caller = getCallerElement();
            String tag = formatCaller(caller);
            if (delegate != null) {
                delegate.error(tag, msg, t);
            } else {
                Log.e(tag, msg, t);
            }
        }
    }

    public static void info(String msg) {
        if (infoEnabled) {
            StackTraceElement caller = getCallerElement();
            String tag = formatCaller(caller);
            if (delegate != null) {
                delegate.info(tag, msg);
            } else {
                Log.i(tag, msg);
            }
        }
    }

    public static void warn(String msg) {
        if (warnEnabled) {
            StackTraceElement caller = getCallerElement();
            String tag = formatCaller(caller);
            if (delegate != null) {
                delegate.warn(tag, msg);
            } else {
                Log.w(tag, msg);
            }
        }
    }

    public static StackTraceElement getCallerElement() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Index 4 assumes exactly one AppLog method sits between the real caller and this method.
        // Adding another wrapper level shifts the tag to the wrong frame.
        StackTraceElement caller = stackTrace[4]; // Number 4 chosen because it
        // is the next stack trace
        // item after the last log
        // call
        return caller;
    }
}
