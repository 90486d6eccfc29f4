/*
 * Logs any number of values as one line under the tag LogUtils; info("a", 1) writes "[a, 1]".
 */
package com.vcom.lib_log;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void info(Object... messages) {
        Log.i(TAG, Arrays.toString(messages));
    }

    public static void error(Object... messages) {
        Log.e(TAG, Arrays.toString(messages));
    }
}
