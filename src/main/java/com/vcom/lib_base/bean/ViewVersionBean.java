package com.vcom.lib_base.bean;

/**
 * The UI config version the server reports for an app, platform and grade.
 */
public class ViewVersionBean extends BaseRequestBean<ViewVersionBean.Data> {

    public static class Data {
        private String version;

        public String getVersion() {
            return version;
        }
    }
}
