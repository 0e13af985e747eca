/*
 * Clears the editor's edit focus on any touch of the attached view. It returns false, so the touch
 * is not consumed and the view still handles it itself.
 */
package com.hzy.tvmao.view.activity;

import android.view.MotionEvent;
import android.view.View;

class RemoteEditorTouchListener implements View.OnTouchListener {
    final RemoteDeviceEditorActivity activity;

    RemoteEditorTouchListener(RemoteDeviceEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.clearEditFocus();
        return false;
    }
}
