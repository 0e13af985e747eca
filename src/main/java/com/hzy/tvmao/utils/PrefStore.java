/*
 * Stores app settings in SharedPreferences through one shared instance. Every getInstance call
 * re-points that instance's preferences: no store name selects "datastore", and a name selects
 * "datastore_<name>". A reference kept after getInstance("x") therefore reads the default store
 * again once any code calls getInstance(), so fetch the instance right before each use. Writes use
 * commit(), which blocks until the value is written and reports success.
 */
package com.hzy.tvmao.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hzy.tvmao.TmApp;

public class PrefStore {
    public final String storeName = "datastore";
    protected SharedPreferences preferences;

    private static PrefStore instance;

    public static PrefStore getInstance() {
        return getInstance(null);
    }

    /**
     * 可以切换不同的Store
     */
    public static PrefStore getInstance(String storeType) {
        if (instance == null) {
            instance = new PrefStore();
        }
        instance.switchStore(storeType);
        return instance;
    }

    protected void switchStore(String storeType) {
        // Empty and null both select the default file.
        if (TextUtils.isEmpty(storeType)) {
            preferences = TmApp.getApp().getSharedPreferences(storeName,
                    Context.MODE_PRIVATE);
        } else {
            preferences = TmApp.getApp().getSharedPreferences(storeName + "_" + storeType,
                    Context.MODE_PRIVATE);
        }
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * The Boolean default is unboxed, so it must not be null.
     */
    public boolean getBoolean(String prefKey, Boolean defaultValue) {
        return preferences.getBoolean(prefKey, defaultValue);
    }

    public void putFloat(String prefKey, float prefValue) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(prefKey, prefValue);
        editor.commit();
    }

    public float getFloat(String prefKey, float defaultValue) {
        return preferences.getFloat(prefKey, defaultValue);
    }

    public void putInt(String prefKey, int prefValue) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(prefKey, prefValue);
        editor.commit();
    }

    public int getInt(String prefKey, int defaultValue) {
        return preferences.getInt(prefKey, defaultValue);
    }

    public boolean putString(String prefKey, String prefValue) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(prefKey, prefValue);
        // Returns commit()'s result, which is false when the write did not reach disk.
        return editor.commit();
    }

    public String getString(String prefKey, String defaultValue) {
        return preferences.getString(prefKey, defaultValue);
    }

    /**
     * 读取以#~分隔存储的字符串数组
     */
    public String[] getStringArray(String key) {
        // Values are split on "#~"; for example, "a#~b#~c" gives ["a","b","c"].
        String saveString = preferences.getString(key, "");
        return saveString.split("#~");
    }

    public boolean remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        return editor.commit();
    }
}
