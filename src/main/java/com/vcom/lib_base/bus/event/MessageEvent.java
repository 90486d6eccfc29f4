package com.vcom.lib_base.bus.event;

/**
 * Messages changed; type 1 means the notices (and their count) changed.
 */
public class MessageEvent {
    private final int messageType;

    public MessageEvent(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return messageType;
    }
}
