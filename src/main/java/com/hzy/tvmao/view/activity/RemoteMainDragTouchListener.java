/*
 * Starts a drag on the remote main screen once a touch has moved far enough. The down position is
 * recorded, and each move compares its distance from that point with
 * RemoteMainActivity.DRAG_THRESHOLD.
 */
package com.hzy.tvmao.view.activity;

import android.view.MotionEvent;
import android.view.View;

import com.hzy.tvmao.utils.AppLog;

class RemoteMainDragTouchListener implements View.OnTouchListener {
    final RemoteMainActivity activity;
    /**
     * Position of the last ACTION_DOWN, in the touched view's own coordinates as given by getX and
     * getY.
     */
    float downX;
    float downY;

    RemoteMainDragTouchListener(RemoteMainActivity activity) {
        downX = 0.0F;
        downY = 0.0F;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only down and move are handled. Every other action, including up, returns false at once.
        switch (event.getAction()) {
            default:
                return false;
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                AppLog.debug("startDrag----------------------------");
                float deltaX = Math.abs(downX - event.getX());
                float deltaY = Math.abs(downY - event.getY());
                // Each axis is tested on its own. Example: if DRAG_THRESHOLD were 10, a down at
                // (100, 100) followed by a move to (105, 112) starts the drag, because the
                // vertical distance 12 exceeds 10, and the event is consumed.
                if (deltaX > RemoteMainActivity.DRAG_THRESHOLD
                        || deltaY > RemoteMainActivity.DRAG_THRESHOLD) {
                    activity.dragHelper.startDrag(view);
                    return true;
                }
                break;
        }
        // Down events and short moves end here and return false, leaving them to the view's own
        // handling.
        return false;
    }
}
