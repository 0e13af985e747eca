package com.hzy.tvmao.view.activity;

import android.view.MotionEvent;
import android.view.View;

import com.hzy.tvmao.view.lib.draglayer.DragListener;

/**
 * Drags a view of RemoteMainActivity (the voice button) with the finger: once startDrag is
 * called, the view's moves go to the listener's onDrag and the release to onDrop.
 */
class RemoteMainDragHelper implements View.OnTouchListener {
    private final DragListener listener;
    private final View.OnTouchListener previous;
    private boolean dragging;

    /**
     * previous is the view's own touch listener, given back on release.
     */
    RemoteMainDragHelper(DragListener listener, View.OnTouchListener previous) {
        this.listener = listener;
        this.previous = previous;
    }

    /**
     * Called by the view's own touch listener on a move past the threshold; the helper takes
     * the view's touches until the finger is lifted.
     */
    void startDrag(View view) {
        if (!dragging) {
            dragging = true;
            view.setOnTouchListener(this);
        }
    }

    /**
     * Centres the view on the raw screen point (x, y), relative to its parent.
     */
    void dragTo(View view, float x, float y) {
        View parent = (View) view.getParent();
        int[] origin = new int[2];
        parent.getLocationOnScreen(origin);
        view.setX(x - origin[0] - view.getWidth() / 2f);
        view.setY(y - origin[1] - view.getHeight() / 2f);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                listener.onDrag(event.getRawX(), event.getRawY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                view.setOnTouchListener(previous);
                listener.onDrop(view, null, null, 0);
                return true;
        }
        return true;
    }
}
