package com.hzy.tvmao.utils;

import android.graphics.Bitmap;

import com.obtatec.account.sdk.vo.LoginInfo;

import java.io.FileOutputStream;

/**
 * Saves the account photo of a login as the user icon (GioneeLoginUtils.getUserIconPath); a login
 * without a photo leaves the icon as it is.
 */
final class LoginInfoTask implements Runnable {
    final LoginInfo loginInfo;

    LoginInfoTask(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    @Override
    public void run() {
        Bitmap photo = loginInfo.getPhoto();
        if (photo == null) {
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(GioneeLoginUtils.getUserIconPath());
            try {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
