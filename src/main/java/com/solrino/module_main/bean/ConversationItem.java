package com.solrino.module_main.bean;

import com.vcom.lib_widget.recyclerview.entity.MultiItemEntity;

import im.ImConversation;

/**
 * A row of the message list: an IM conversation (type 1) or a common entry from the UI config
 * (type 2).
 */
public class ConversationItem implements MultiItemEntity {
    private final int itemType;
    private ImConversation imConversation;
    private CommonItemData commonItemData;

    public ConversationItem(ImConversation imConversation) {
        this.itemType = 1;
        this.imConversation = imConversation;
    }

    public ConversationItem(CommonItemData commonItemData) {
        this.itemType = 2;
        this.commonItemData = commonItemData;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ImConversation getImConversation() {
        return imConversation;
    }

    public CommonItemData getCommonItemData() {
        return commonItemData;
    }

    /** An entry of the UI config's "hdxx" list: the page it opens, and whether it offers help. */
    public static class CommonItemData {
        private String name;
        private String path;
        private String style;
        private boolean help;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public String getStyle() {
            return style;
        }

        public boolean isHelp() {
            return help;
        }
    }
}
