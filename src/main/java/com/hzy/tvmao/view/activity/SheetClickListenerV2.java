/*
 * Avatar tap handler for UpdateUserInfoV2Activity that sets the action-sheet theme before calling
 * showAlbumDialog.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.seldeno.app.gionee.R;

class SheetClickListenerV2 implements View.OnClickListener {
    final UpdateUserInfoV2Activity activity;

    SheetClickListenerV2(final UpdateUserInfoV2Activity n) {
        activity = n;

    }

    @Override
    public void onClick(final View v) {
        activity.setTheme(R.style.ActionSheetStyleIOS7);
        activity.showAlbumDialog();
    }
}
