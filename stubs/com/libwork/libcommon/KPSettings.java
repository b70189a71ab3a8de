// Stand-in for libwork's KPSettings (not served): a settings store on the app's SharedPreferences.
package com.libwork.libcommon;

import android.content.Context;
import android.content.SharedPreferences;

public class KPSettings {

    private final SharedPreferences mPreferences;

    private KPSettings(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences("kp_settings", Context.MODE_PRIVATE);
    }

    /** Every instance reads and writes the same preferences file. */
    public static KPSettings getInstance(Context context) {
        return new KPSettings(context);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int def) {
        return mPreferences.getInt(key, def);
    }

    public String getString(String key, String def) {
        return mPreferences.getString(key, def);
    }

    public void put(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        mPreferences.edit().putFloat(key, value).apply();
    }

    public void put(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
