package com.vcom.lib_base.service.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Start-up data of the main module.
 */
public interface MainInitService extends IProvider {
    void clearCache();

    void requestPlatformHost();
}
