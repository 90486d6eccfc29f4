package com.vcom.lib_base.service.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Keeps the server-driven UI config up to date.
 */
public interface ViewConfigService extends IProvider {
    void checkViewVersion(String platform);

    void downloadViewConfig();
}
