package com.hzy.tvmao.utils;

import android.app.Activity;

/** Clears the long click listener of the view with the given id. */
final class LongClickRemover implements Runnable {
  final Activity activity;
  final int viewId;

  LongClickRemover(final Activity activity, final int viewId) {
    this.activity = activity;
    this.viewId = viewId;
  }

  @Override
  public void run() {
    // If no view in the window has viewId, findViewById returns null and this line throws.
    activity.getWindow().getDecorView().findViewById(viewId).setOnLongClickListener(null);
  }
}
