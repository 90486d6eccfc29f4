package com.vcom.lib_base.util;

public final class StringUtil {
    private StringUtil() {
    }

    /** The text trimmed, or "" for null. */
    public static String format(String text) {
        return text == null ? "" : text.trim();
    }
}
