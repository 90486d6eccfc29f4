package com.vcom.lib_base.bean;

/**
 * Hosts handed out at sign-in, cached under "domain".
 */
public class Domain {
    private String portal_url;

    public String getPortal_url() {
        return portal_url;
    }
}
