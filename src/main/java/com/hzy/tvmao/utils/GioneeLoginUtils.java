/*
 * Wraps the GioneeAccount SDK for login state and user data. login2 asks the SDK for the current
 * login info, and LoginInfoCallback hands it to the caller's LoginCallback. loginByThirdParty
 * opens the SDK login, and LoginResultCallback delivers the result; when the token step fails, it
 * retries through loginWithCallback. saveLoginInfo keeps the username in PrefStore, and
 * getSavedUsername reads it back.
 */
package com.hzy.tvmao.utils;

import com.obtatec.account.sdk.GioneeAccount;
import com.obtatec.account.sdk.listener.GetLoginInfoListener;
import com.obtatec.account.sdk.listener.VerifyListener;
import com.obtatec.account.sdk.vo.LoginInfo;
import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.UiHandler;

public class GioneeLoginUtils {


    public static void login2(LoginCallback cb) {
        GioneeAccount instance = GioneeAccount.getInstance(TmApp.getApp());

        GetLoginInfoListener l = new LoginInfoCallback(cb);
        instance.getLoginInfo(l);
    }

    /**
     * 得到gionee的用户ID
     */
    public static String getUserId() {
        // Ids from the SDK get a "gl" prefix; no user, or any exception, yields null.
        String ret = null;
        try {
            GioneeAccount instance = GioneeAccount.getInstance(TmApp.getApp());
            if (instance.getUserId() != null) {
                ret = "gl" + instance.getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 存储登录状态
     */
    public static void saveLoginState(boolean login) {
        PrefStore.getInstance().putBoolean("gionee_login",
                login);
    }

    /**
     * 当前是否是已经登录的状态
     */
    public static boolean isLoggedIn() {
        // Asks the SDK directly; the flag written by saveLoginState is not consulted.
        boolean islogin = GioneeLoginUtils.checkAccountLogin();
        return islogin;
    }


    /**
     * 检测当前是否已经登录，出错时视为已登录
     */
    public static boolean checkAccountLogin() {
        boolean isLogin = true;
        try {
            isLogin = GioneeAccount.getInstance(TmApp.getApp())
                    .isAccountLogin();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isLogin;
    }

    /**
     * 存储的登录的用户名
     */
    public static String getSavedUsername() {
        return PrefStore.getInstance().getString("tmpgionee_username",
                null);
    }

    /**
     * 得到用户的图标的路径
     */
    public static String getUserIconPath() {
        String infoPhotoPath = FileUtils.getCacheDirPath() + "/usericon.png";
        return infoPhotoPath;
    }

    public static void saveLoginInfo(final LoginInfo loginInfo1) {
        //存储
        PrefStore.getInstance().putString("tmpgionee_username",
                loginInfo1.getName());
        // The name is saved synchronously before LoginInfoTask is handed to UiHandler.runAsync.
        UiHandler.runAsync(new LoginInfoTask(loginInfo1));
    }

    static void loginWithCallback(LoginCallback cb) {
        // Fetches login info only when the SDK already reports an account; otherwise cb is never
        // called, and the wrapper drops the call if cb is null.
        if (GioneeAccount.getInstance(TmApp.getApp()).isAccountLogin()) {
            login2(new LoginCallbackWrapper(cb));
        }
    }

    public static void loginByThirdParty(LoginCallback cb) {
        GioneeAccount instance = GioneeAccount.getInstance(TmApp.getApp());
        // The result, whether success or a token error, comes back through LoginResultCallback to
        // cb.
        instance.login(TmApp.getApp(), "YOUR_GIONEE_APP_ID", new LoginResultCallback(cb));
    }

    public static void logout(VerifyListener verifyListener) {

        GioneeAccount.getInstance(TmApp.getApp()).logoutMainAccount(
                TmApp.getApp(), verifyListener);
    }


}
