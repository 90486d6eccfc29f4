package com.vcom.lib_base.router;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public final class RouterUtil {
    private RouterUtil() {
    }

    /** Opens the page routed at path with the bundle as its extras. */
    public static void navigate(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }
}
