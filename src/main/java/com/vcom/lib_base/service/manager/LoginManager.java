package com.vcom.lib_base.service.manager;

import android.text.TextUtils;

import com.vcom.lib_base.util.UserUtils;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** True while a user with a token is signed in. */
    public boolean isLogin() {
        return !TextUtils.isEmpty(UserUtils.getToken());
    }
}
