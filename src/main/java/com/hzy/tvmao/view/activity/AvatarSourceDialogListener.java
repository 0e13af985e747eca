/*
 * Handles the avatar-source action sheet on UpdateUserInfoV2Activity. Dismissing it and choosing
 * an option both clear the activity's pendingAction. Choosing an option also makes sure a temp
 * file exists. Index 0 then opens the in-app album screen, and index 1 launches the system camera
 * with its output pointed at a cache file whose Uri is kept on the activity.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.hzy.tvmao.view.lib.ActionDialog;
import com.hzy.tvmao.view.lib.ActionDialogListener;
import com.hzy.tvmao.view.lib.cropimage.ShowAlbumActivity;

import java.io.File;

class AvatarSourceDialogListener implements ActionDialogListener {
    final UpdateUserInfoV2Activity activity;

    AvatarSourceDialogListener(final UpdateUserInfoV2Activity n) {
        activity = n;
    }

    @Override
    public void onSelectionDismissed(final ActionDialog dialog,
                                     final boolean t) {
        // Dismissing without a choice still resets pendingAction to 0, so the activity no longer
        // treats this sheet as open.
        activity.pendingAction = 0;

    }

    @Override
    public void onOptionChosen(final ActionDialog dialog, final int index) {
        activity.pendingAction = 0;

        // tempFile is created once on first use and reused for every later choice.
        if (activity.tempFile == null) {
            activity.tempFile = new File(Environment.getExternalStorageDirectory(),
                    "/avatar.jpg");
        }
        switch (index) {
            case 0:
                // The album screen opens only when external storage is mounted; otherwise index 0
                // does nothing.
                if (activity.isExternalStorageMounted()) {
                    final Intent intent = new Intent(activity,
                            ShowAlbumActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case 1:
                final Uri mImageCaptureUri = Uri.fromFile(
                        Environment.getExternalStorageDirectory()).buildUpon()
                        .appendPath("crop_cache_file.jpg")
                        .build();
                // The Uri is stored on the activity before the camera starts, so the result
                // handling can find the captured image at the same path.
                activity.cropUri = mImageCaptureUri;
                // 直接调用系统相机返回原始图片
                final Intent intentFromCapture = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                        MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                // 17 is the request code that onActivityResult must match to handle the photo.
                activity.startActivityForResult(intentFromCapture,
                        17);
                break;

        }

    }
}
