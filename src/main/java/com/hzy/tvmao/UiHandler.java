package com.hzy.tvmao;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * post/postDelayed/postToUi run on the main looper; runAsync/runInBackground/execute/runDelayed
 * run on a worker thread.
 */
public class UiHandler {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final ExecutorService worker = Executors.newCachedThreadPool();

    public static void post(Runnable r) {
        handler.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        handler.postDelayed(r, delayMillis);
    }

    /** A later post under the same tag replaces a pending one. */
    public static void postDelayed(String tag, Runnable r, long delayMillis) {
        handler.removeCallbacksAndMessages(tag);
        handler.postAtTime(r, tag, android.os.SystemClock.uptimeMillis() + delayMillis);
    }

    public static void postToUi(Runnable r) {
        handler.post(r);
    }

    public static void runAsync(Runnable r) {
        worker.execute(r);
    }

    public static void runInBackground(Runnable r) {
        worker.execute(r);
    }

    public static void execute(Runnable r) {
        worker.execute(r);
    }

    /** Runs r on a worker after the delay; a later call under the same tag replaces a pending one. */
    public static void runDelayed(String tag, final Runnable r, long delayMillis) {
        handler.removeCallbacksAndMessages(tag);
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                worker.execute(r);
            }
        }, tag, android.os.SystemClock.uptimeMillis() + delayMillis);
    }
}
