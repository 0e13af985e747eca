package com.hzy.tvmao.view.lib.draglayer;

import android.view.View;

/**
 * Follows a drag: each move with the raw screen point, then the drop.
 */
public interface DragListener {
    void onDrop(View view, DragSource source, Object data, int startLocation);

    void onDrag(float x, float y);
}
