package com.vcom.lib_base.message;

import com.vcom.lib_base.bus.LiveBus;
import com.vcom.lib_base.bus.event.MessageEvent;

public final class MessageChannel {
    private MessageChannel() {
    }

    /** The user's role changed: every message list and count reloads. */
    public static void update() {
        LiveBus.get(MessageEvent.class).post(new MessageEvent(1));
    }
}
