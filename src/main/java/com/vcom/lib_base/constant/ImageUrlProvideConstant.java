package com.vcom.lib_base.constant;

import android.text.TextUtils;

public final class ImageUrlProvideConstant {
    private static final String AVATAR_URL = "http://files.example/avatar/";

    private ImageUrlProvideConstant() {
    }

    /** The avatar of a user at the given size in pixels; "" without a user name. */
    public static String getBaseAvaTarUrl(String userName, int size) {
        return TextUtils.isEmpty(userName) ? "" : AVATAR_URL + userName + ".png?size=" + size;
    }
}
