/*
 * Lets a dialog tell its caller that a save has finished.
 */
package com.hzy.tvmao.utils;

public interface DoneCallback {
      public void onDone();
}
