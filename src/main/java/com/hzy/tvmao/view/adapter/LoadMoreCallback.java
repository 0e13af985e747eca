/*
 * Receives requests from the list's bottom row to load more channels or programs.
 */
package com.hzy.tvmao.view.adapter;

public interface LoadMoreCallback {
   public void loadMoreChannels();
   public void loadMorePrograms();
}
