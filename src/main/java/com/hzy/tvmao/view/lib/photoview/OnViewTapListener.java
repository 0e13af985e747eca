package com.hzy.tvmao.view.lib.photoview;

import android.view.View;

/**
 * A tap on a PhotoView, with its position in the view.
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
