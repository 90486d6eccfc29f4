/*
 * Stores strings in one private SharedPreferences file; Utils.init must have run first, since
 * every call takes its context from Utils.getApp.
 */
package com.vcom.lib_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.vcom.utils.Utils;

/**
 * The app's one key-value store.
 */
public final class SpUtils {
    private static final String NAME = "sp_default";

    private SpUtils() {
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply saves to disk in the background, but a following getString already sees the new
        // value.
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }
}
