package com.vcom.lib_base.bean;

/**
 * The PLATFORM_ABB config entry; its host is the business pop-up host.
 */
public class PlatformEntry extends BaseRequestBean<PlatformEntry.Entry> {

    public static class Entry {
        private String host;

        public String getHost() {
            return host;
        }
    }

    @Override
    public String toString() {
        return "PlatformEntry{host=" + (getData() == null ? null : getData().getHost()) + "}";
    }
}
