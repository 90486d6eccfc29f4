package com.vcom.utils;

import android.app.Application;

/**
 * Holds the application for the helpers that need a context.
 */
public final class Utils {
    private static Application app;

    private Utils() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
