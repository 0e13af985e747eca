/*
 * Avatar tap handler for UpdateUserInfoActivity that applies the action-sheet theme and then calls
 * showAlbumDialog.
 */
package com.hzy.tvmao.view.activity;

import android.view.View;

import com.seldeno.app.gionee.R;

class SheetClickListener implements View.OnClickListener {
    final UpdateUserInfoActivity activity;

    SheetClickListener(final UpdateUserInfoActivity n) {
        activity = n;

    }

    @Override
    public void onClick(final View v) {
        activity.setTheme(R.style.ActionSheetStyleIOS7);
        activity.showAlbumDialog();
    }
}
