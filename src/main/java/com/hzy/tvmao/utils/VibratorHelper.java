/*
 * Drives the device vibrator through one lazily created instance. Both vibrate methods check that
 * the service exists and that vibration is enabled, then post a runnable to UiHandler, which makes
 * the Vibrator call. setVibrateLevel saves the chosen level and maps it to a length in
 * milliseconds in the static vibrateLevel. vibrateDefault's runnable reads that value when it
 * runs.
 */
package com.hzy.tvmao.utils;

import android.content.Context;
import android.os.Vibrator;

import com.hzy.tvmao.TmApp;
import com.hzy.tvmao.UiHandler;
import com.hzy.tvmao.constants.PrefKeys;

/***
 * 振动
 */
public class VibratorHelper {
    public static int defaultVibrateLevel = 22;
    /**
     * Length in milliseconds used by vibrateDefault; it is a shared static that setVibrateLevel
     * changes.
     */
    public static int vibrateLevel = defaultVibrateLevel;
    private static VibratorHelper instance;

    private boolean vibrateEnabled = true;
    /**
     * 振动等级
     */
    private int strongLevel = 27;
    private int mediumLevel = 14;

    public static VibratorHelper getInstance() {
        if (instance == null) {
            instance = new VibratorHelper();
        }
        return instance;
    }

    Vibrator vibrator;

    private VibratorHelper() {
        // 获取系统振动服务
        vibrator = (Vibrator) TmApp.getApp().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void vibrate(long duration) {
        if (vibrator != null && vibrateEnabled) {
            // An explicit duration ignores vibrateLevel but still respects the enabled flag.
            UiHandler.post(new VibrateRunnable(this, duration));
        }
    }

    public void vibrateDefault() {
        if (vibrator != null && vibrateEnabled) {
            UiHandler.post(new DefaultVibrateRunnable(this));
        }
    }

    public void setEnabled(boolean enable) {
        vibrateEnabled = enable;
    }

    public void setVibrateLevel(int level) {
        // The level is saved before it is mapped, so values outside 1 to 4 are stored too.
        PrefStore.getInstance().putInt(PrefKeys.vibratorLevelKey, level);
        // With the default of 22: level 1 disables vibration, level 2 gives 11 ms, level 3 gives
        // 22, level 4 gives (int) 26.4 = 26, and any other value gives 22.
        switch (level) {
            case 1://无
                vibrateLevel = 0;
                VibratorHelper.getInstance().setEnabled(false);
                break;
            case 2://轻
                VibratorHelper.getInstance().setEnabled(true);
                vibrateLevel = (int) (defaultVibrateLevel * 0.5);
                break;
            case 3://中
                VibratorHelper.getInstance().setEnabled(true);
                vibrateLevel = defaultVibrateLevel * 1;
                break;
            case 4://强
                VibratorHelper.getInstance().setEnabled(true);
                vibrateLevel = (int) (defaultVibrateLevel * 1.2);
                break;
            default://默认
                VibratorHelper.getInstance().setEnabled(true);
                vibrateLevel = defaultVibrateLevel;
                break;
        }
    }
}
