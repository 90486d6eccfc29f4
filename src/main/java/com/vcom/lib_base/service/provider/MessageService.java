package com.vcom.lib_base.service.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The message module's service, routed at "/router_module_message/service_message".
 */
public interface MessageService extends IProvider {
    void start();
}
