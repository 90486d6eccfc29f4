/*
 * Builds the message list in one pass on the calling thread. Each conversation from ImService
 * becomes an item, and each entry of the UI config's "hdxx" array is appended after them. The
 * whole list is then published through the conversations LiveData. Deleting a conversation tells
 * the IM service and asks MessageManager to refresh.
 */
package com.solrino.module_main.ui.message;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.solrino.module_main.bean.ConversationItem;
import com.vcom.lib_base.mvvm.viewmodel.BaseViewModel;
import com.vcom.lib_base.service.config.UiConfigManager;
import com.vcom.lib_base.service.manager.MessageManager;
import com.vcom.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import im.ImConversation;
import im.ImService;

/**
 * The message list: the IM conversations, then the common entries of the UI config's "hdxx" part.
 */
public class MessageFragmentViewModel extends BaseViewModel {
    private final MutableLiveData<List<ConversationItem>> conversations = new MutableLiveData<>();

    public MutableLiveData<List<ConversationItem>> getConversations() {
        return conversations;
    }

    /**
     * setValue must run on the main thread, so call this from it. Each call replaces the previous
     * list rather than merging into it.
     */
    public void loadConversations() {
        List<ConversationItem> items = new ArrayList<>();
        for (ImConversation conversation : ImService.getConversations()) {
            items.add(new ConversationItem(conversation));
        }
        String config = UiConfigManager.getInstance().getConfig();
        // A null or empty config string skips parsing, which leaves only the IM conversations in
        // the list.
        UiConfig uiConfig = TextUtils.isEmpty(config) ? null : GsonUtils.fromJson(config, UiConfig.class);
        if (uiConfig != null && uiConfig.hdxx != null) {
            for (ConversationItem.CommonItemData entry : uiConfig.hdxx) {
                items.add(new ConversationItem(entry));
            }
        }
        conversations.setValue(items);
    }

    /** Deletes an IM conversation from the IM service; the unread count follows. */
    public void deleteConversation(ConversationItem item) {
        // This method does not call loadConversations itself. The published list changes only when
        // loadConversations runs again.
        ImService.deleteConversation(item.getImConversation().getAccount());
        MessageManager.getInstance().refresh(true);
    }

    /**
     * Gson target with only the "hdxx" field; any other keys in the config JSON are ignored when
     * parsing.
     */
    private static class UiConfig {
        List<ConversationItem.CommonItemData> hdxx;
    }
}
