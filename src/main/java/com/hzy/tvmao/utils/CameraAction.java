/*
 * Lists the camera remote actions, each tied to the drawable selector for its button; drawableRes
 * is package-visible so code in this package can read it.
 */
package com.hzy.tvmao.utils;

import com.seldeno.app.gionee.R;

public enum CameraAction {
    record(R.drawable.selector_remoter_camera_record),
    play(R.drawable.selector_remoter_camera_play),
    stop(R.drawable.selector_remoter_camera_stop),
    near(R.drawable.selector_remoter_camera_near),
    far(R.drawable.selector_remoter_camera_far),
    delete(R.drawable.selector_remoter_camera_del);

    int drawableRes;

    CameraAction(int drawable) {
        drawableRes = drawable;
    }
}
