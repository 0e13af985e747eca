/*
 * Runs the fragment's onViewReady from the UI handler queue, where initViews posts it, so it runs
 * after initViews returns.
 */
package com.hzy.tvmao.view.remote;

class InitRunnable implements Runnable {
    final TvWallFavFragment fragment;

    InitRunnable(TvWallFavFragment fragment) { this.fragment = fragment; }

            @Override
            public void run() {
                fragment.onViewReady();
            }
        }
