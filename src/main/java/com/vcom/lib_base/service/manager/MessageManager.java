package com.vcom.lib_base.service.manager;

import com.vcom.lib_base.bus.LiveBus;
import com.vcom.lib_base.bus.event.MessageEvent;

import im.ImConversation;
import im.ImService;

/**
 * The user's messages: counts the IM conversations' unread messages and tells listeners when
 * they change.
 */
public final class MessageManager {
    private static final MessageManager INSTANCE = new MessageManager();
    private boolean initialized;
    private int unreadCount;

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
        refresh(true);
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Recounts the unread messages; with notify, posts a MessageEvent of type 1, delivered after
     * the work in hand on the main thread.
     */
    public void refresh(boolean notify) {
        int count = 0;
        for (ImConversation conversation : ImService.getConversations()) {
            count += conversation.getUnreadCount();
        }
        unreadCount = count;
        if (notify) {
            LiveBus.get(MessageEvent.class).postValue(new MessageEvent(1));
        }
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
