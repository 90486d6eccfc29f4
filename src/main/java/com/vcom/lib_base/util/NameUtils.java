package com.vcom.lib_base.util;

public final class NameUtils {
    private NameUtils() {
    }

    /** The name to show for a user: the real name, or "" when there is none. */
    public static String getDisplayName(String realName) {
        return StringUtil.format(realName);
    }
}
