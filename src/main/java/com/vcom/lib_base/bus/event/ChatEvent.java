package com.vcom.lib_base.bus.event;

/**
 * A chat conversation changed.
 */
public class ChatEvent {
}
