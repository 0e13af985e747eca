/*
 * Posts a LongClickRemover for the activity and id to the UI handler to run 300 ms later.
 */
package com.hzy.tvmao.utils;

import android.app.Activity;

import com.hzy.tvmao.UiHandler;

public class DelayedRunner {
    public static void runDelayed(Activity cxt, int id) {
        UiHandler.postDelayed(new LongClickRemover(cxt, id), 300L);
    }
}
