package com.solrino.module_main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vcom.utils.Utils;

/**
 * Sets up what the screens need: the application for the helpers, and the router.
 */
public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ARouter.init(this);
    }
}
