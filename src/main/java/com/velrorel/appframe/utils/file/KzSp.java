/*
 * Reads and writes boolean flags by key in the preferences of the application context held by
 * Configurator, so Configurator.init must have run before any call.
 */
package com.velrorel.appframe.utils.file;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velrorel.appframe.app.Configurator;

/**
 * App-wide boolean preferences, kept in the app's default SharedPreferences.
 */
public class KzSp {

    private static SharedPreferences getSp() {
        return PreferenceManager.getDefaultSharedPreferences(Configurator.getApplicationContext());
    }

    public static boolean getAppBoolean(String key) {
        // A key that was never set reads as false.
        return getSp().getBoolean(key, false);
    }

    public static void setAppBoolean(String key, boolean value) {
        // apply writes to disk in the background, and the next get sees the new value at once.
        getSp().edit().putBoolean(key, value).apply();
    }
}
