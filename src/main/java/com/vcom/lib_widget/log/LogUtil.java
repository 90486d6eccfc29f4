package com.vcom.lib_widget.log;

import android.util.Log;

/**
 * Debug logging under one tag.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
