/*
 * Callback that ViewUtils calls for each visited view with its kind and depth. The returned
 * TraversalResult, or null, steers the walk.
 */
package com.hzy.tvmao.utils;

import android.view.View;

public interface ViewVisitor {
    public TraversalResult onTraversalView(View v, ViewType vt, int depth);
}
