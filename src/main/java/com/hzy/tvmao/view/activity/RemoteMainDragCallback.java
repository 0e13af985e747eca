/*
 * Drag listener for the remote main screen. Each drag position is logged and passed to the
 * activity's drag helper, which moves the activity's drag view to x and y. onDrop has an empty
 * body.
 */
package com.hzy.tvmao.view.activity;

import android.util.Log;
import android.view.View;

import com.hzy.tvmao.view.lib.draglayer.DragListener;
import com.hzy.tvmao.view.lib.draglayer.DragSource;

class RemoteMainDragCallback implements DragListener {
    final RemoteMainActivity activity;

    RemoteMainDragCallback(RemoteMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrop(View view, DragSource dragSource, Object data, int startLocation) {

    }

    @Override
    public void onDrag(float x, float y) {
        Log.d("__", "x " + x + "  y " + y);
        activity.dragHelper.dragTo(activity.dragView, x, y);
    }
}
