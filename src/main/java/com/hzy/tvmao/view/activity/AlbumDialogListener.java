/*
 * Handles the photo-source dialog of the profile screen. Dismissing it or choosing an option
 * clears the activity's pending action. Choosing the first option starts a gallery picker whose
 * cropped result lands in a file on external storage.
 */
package com.hzy.tvmao.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.hzy.tvmao.view.lib.ActionDialog;
import com.hzy.tvmao.view.lib.ActionDialogListener;

import java.io.File;

/**
 * The album dialog of UpdateUserInfoActivity: the picked photo, cropped by the gallery, is written
 * to tempFile, which onActivityResult (request 12) uploads.
 */
class AlbumDialogListener implements ActionDialogListener {
    final UpdateUserInfoActivity activity;

    AlbumDialogListener(final UpdateUserInfoActivity n) {
        activity = n;
    }

    @Override
    public void onSelectionDismissed(final ActionDialog dialog, final boolean t) {
        activity.pendingAction = 0;
    }

    @Override
    public void onOptionChosen(final ActionDialog dialog, final int index) {
        activity.pendingAction = 0;
        // Any other option index, or unmounted external storage, does nothing beyond clearing the
        // pending action.
        if (index == 0 && activity.isExternalStorageMounted()) {
            activity.tempFile = new File(Environment.getExternalStorageDirectory(), "avatar.jpg");
            // The extras ask for a 1:1 crop of 180 by 180 pixels, written to tempFile's URI.
            final Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra("crop", "true").putExtra("aspectX", 1).putExtra("aspectY", 1)
                    .putExtra("outputX", 180).putExtra("outputY", 180)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.tempFile));
            activity.startActivityForResult(intent, 12);
        }
    }
}
