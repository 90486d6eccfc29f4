package com.vcom.lib_base.service.manager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vcom.lib_base.bean.Domain;
import com.vcom.lib_base.util.UserUtils;

/**
 * Opens web pages in "/Web/common". An "example-area://portal_url/..." address is resolved
 * against the signed-in user's portal host.
 */
public final class PageRouter {
    private static final PageRouter INSTANCE = new PageRouter();
    private static final String PORTAL_AREA = "example-area://portal_url";

    public static PageRouter getInstance() {
        return INSTANCE;
    }

    public void openUrl(String url, boolean fullScreen) {
        ARouter.getInstance().build("/Web/common")
                .withString("url", url)
                .withBoolean("fullScreen", fullScreen)
                .navigation();
    }

    public void openAreaUrl(String areaUrl) {
        openUrl(toPortalUrl(areaUrl), false);
    }

    /** The address with "example-area://portal_url" replaced by the portal host. */
    public String toPortalUrl(String areaUrl) {
        Domain domain = UserUtils.getDomain();
        String host = domain == null || domain.getPortal_url() == null ? "" : domain.getPortal_url();
        return areaUrl.replace(PORTAL_AREA, host.replaceAll("/+$", ""));
    }
}
