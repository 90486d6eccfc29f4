/*
 * Exposes the message service through ARouter at its route path; start initialises the shared
 * MessageManager singleton.
 */
package com.solrino.module_main.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vcom.lib_base.service.manager.MessageManager;
import com.vcom.lib_base.service.provider.MessageService;

/**
 * The message service: starting it starts the message manager.
 */
@Route(path = "/router_module_message/service_message")
public class MessageServiceImpl implements MessageService {
    @Override
    public void start() {
        MessageManager.getInstance().init();
    }

    /**
     * Does nothing with the Context; all setup happens in start.
     */
    @Override
    public void init(Context context) {
    }
}
