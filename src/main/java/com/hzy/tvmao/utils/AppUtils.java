/*
 * Reads facts about the installed app and the device through the application object from TmApp.
 * Package info is fetched once and cached in a static field that the version getters share.
 * getDeviceId2 builds a stable id by trying, in order, a stored id, getImei, the hardware serial
 * and finally a random UUID, and it saves the result so later calls return it unchanged. getImei
 * stores its own value under a separate key. The remaining helpers hide the keyboard, report the
 * screen size and build info, and read the app's signing certificate.
 */
package com.hzy.tvmao.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hzy.tvmao.AppBuildConfig;
import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.constants.PrefKeys;
import com.seldeno.app.gionee.R;

import java.util.List;
import java.util.UUID;

public class AppUtils {
    /**
     * Cached result of getPackageInfo2; it stays null while the lookup fails, so the next call
     * tries again.
     */
    private static PackageInfo packageInfo;

    public static PackageInfo getPackageInfo2() {
        if (packageInfo == null) {
            try {
                packageInfo = TmApp.getApp().getPackageManager().getPackageInfo(
                        TmApp.getApp().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return packageInfo;
    }

    public static String getVersionName() {
        if (getPackageInfo2() != null) {
            // Reads the field rather than the returned value; the two are the same object once
            // getPackageInfo2 has returned non-null.
            return packageInfo.versionName;
        }
        return null;
    }

    public static int getVersionCode() {
        if (getPackageInfo2() != null) {
            return packageInfo.versionCode;
        }
        return 0;
    }

    public static String getPackageName2() {
        return TmApp.getApp().getPackageName();
    }

    /**
     * 获取用户的IMEI号,没有的话使用随机的
     */
    public static String getImei() {
        // A stored value wins, so the device is asked only once; an exception, such as a
        // SecurityException without the phone permission, falls back to a random UUID that is then
        // saved.
        String imei = PrefStore.getInstance().getString(
                PrefKeys.imeiKey, null);
        if (TextUtils.isEmpty(imei)) {
            try {
                TelephonyManager tm = (TelephonyManager) TmApp.getApp()
                        .getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
            } catch (Exception e) {
                AppLog.debug("获取IMEI失败" + Log.getStackTraceString(e));
                imei = String.valueOf(UUID.randomUUID());
            }
            PrefStore.getInstance().putString(PrefKeys.imeiKey, imei);
        }
        return imei;
    }

    public static String getDeviceId2() {
        String deviceId = PrefStore.getInstance().getString(PrefKeys.deviceIdKey, null);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getImei();
            // The IMEI is rejected when it is empty, made of one repeated character such as
            // "000000000000000", or "unknown"; the serial gets the same checks before the UUID is
            // used.
            if ((TextUtils.isEmpty(deviceId) || isInvalidId(deviceId))) {
                deviceId = Build.SERIAL;
                if ((TextUtils.isEmpty(deviceId) || isInvalidId(deviceId))) {
                    deviceId = UUID.randomUUID().toString();
                }
            }
            PrefStore.getInstance().putString(PrefKeys.deviceIdKey, deviceId);
        }
        return deviceId;
    }


    /**
     * 是否是无效的ID
     */
    private static boolean isInvalidId(String imei) {
        // Callers check for emptiness first because isAllSameChars reads the first character.
        return isAllSameChars(imei) || imei.equals("unknown");
    }

    /**
     * 字符串的所有字符都相同
     */
    private static boolean isAllSameChars(String imei) {
        // Precondition: a non-empty string, since charAt(0) throws on an empty one; a
        // one-character string counts as all the same.
        boolean allSame = true;
        char first = imei.charAt(0);
        for (int i = 1; i < imei.length(); i++) {
            if (imei.charAt(i) != first) {
                allSame = false;
                break;
            }
        }
        return allSame;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Context cxt, View focusView) {
        // A null context or a null view makes this a no-op.
        if (cxt == null || focusView == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) cxt
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks to hide only while the input method is active; the view's window token picks the
        // window.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }

    }

    /**
     * Pixel size in the current orientation as [width, height], so the values swap when the screen
     * rotates.
     */
    public static int[] getScreenSize() {
        DisplayMetrics metrics = TmApp.getApp().getResources()
                .getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return new int[]{width, height};
    }

    /**
     * The resource read is wrapped so that, if the build_time string is missing, the literal
     * default is kept.
     */
    public static String getBuildTime() {
        String time = "201604071631"; //默认的创建时间
        try {
            time = TmApp.getApp().getString(R.string.build_time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getBuildInfo() {

        String time = "201604071631"; //默认的创建时间
        try {
            time = TmApp.getApp().getString(R.string.build_time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: version code 12, variant "full" and a debug build give
        // "build_12_<time>_full_debug".
        StringBuilder bld = new StringBuilder();
        bld.append("build_").append(getVersionCode()).append("_")
                .append(time).append("_")
                .append(AppBuildConfig.variant)
                .append(AppBuildConfig.isDebug ? "_debug" : "_release");
        return bld.toString();
    }

    /**
     * 当前应用的key是否与预期的key一致
     */
    public static boolean isValidAppKey() {
        // True only on an exact match of TmApp.appKey with the literal; TextUtils.equals also
        // treats two nulls as equal.
        return TextUtils.equals(TmApp.appKey, "YOUR_APP_KEY");
    }

    public static boolean isPackageInstalled(Context cxt, String packagename) {
        PackageInfo pi = null;
        boolean found = false;
        PackageManager pm = cxt.getPackageManager();
        // Linear scan over every installed package that stops at the first name match.
        List<PackageInfo> list = pm.getInstalledPackages(0);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                pi = list.get(i);
                String name = pi.packageName;
                if (name != null && name.equals(packagename)) {
                    found = true;
                    AppLog.debug("Package[" + packagename
                            + "]:is installed.");
                    break;
                }
            }
        }
        return found;
    }

    /**
     * 包签名的hash是否是有效的签名
     */
    public static boolean hasValidSignature() {
        // Compares getSignatureHash's text with a fixed literal; a null result gives false.
        String hash = getSignatureHash();
        return TextUtils.equals(hash, "094E5769FC4A42DDD28B143A41B4E223");
    }

    /**
     * 得到包的签名hash
     * 通过 hasValidSignature 方法验证hash是否有效
     */
    public static String getSignatureHash() {
        PackageInfo packageInfo = null;
        Context cxt = TmApp.getApp();
        String packageName = cxt.getPackageName();
        String signatureHash = null;
        // Lists installed packages with signatures requested to find this app's own entry; if it
        // is not found, packageInfo stays null and the method returns null.
        java.util.List<PackageInfo> pkgList = cxt.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo pi : pkgList) {
            if (pi.packageName.equals(packageName)) {
                packageInfo = pi;
                break;
            }
        }
        if (packageInfo != null) {
            Signature signatures[] = packageInfo.signatures;
            //取第一个
            Signature signature = signatures[0];
            byte[] bytes = signature.toByteArray();
            // The bytes of the first certificate are written as upper-case hex by
            // StringUtils.toHexString.
            signatureHash = StringUtils.toHexString(bytes).toUpperCase();
        }
        return signatureHash;
    }

}
