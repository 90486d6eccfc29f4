/*
 * Read-only holder of an app's name, version name and download URL; its private fields have no
 * setters, so reflection fills them.
 */
package com.solrino.module_main.bean;

/**
 * The app configuration served by yx_app_cfg.
 */
public class AppInfo {
    private String appName;
    private String versionName;
    private String downloadUrl;

    public String getAppName() {
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
