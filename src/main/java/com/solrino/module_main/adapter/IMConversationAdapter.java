/*
 * Binds message-list rows for a multi-type adapter: each ConversationItem picks its layout by item
 * type, and convert fills that layout from the IM conversation or the common entry. Taps on the
 * help link go to the adapter's child-click listener rather than being handled here.
 */
package com.solrino.module_main.adapter;

import android.view.View;

import com.solrino.module_main.R;
import com.solrino.module_main.bean.ConversationItem;
import com.vcom.lib_widget.recyclerview.BaseViewHolder;
import com.vcom.lib_widget.recyclerview.adapter.BaseMultiItemQuickAdapter;

import im.ImConversation;

import java.util.List;

/**
 * Message list rows: IM conversations (type 1) with name, last message and unread badge, and
 * common entries (type 2) with an optional "use help" link reported as a child click.
 */
public class IMConversationAdapter extends BaseMultiItemQuickAdapter<ConversationItem, BaseViewHolder> {

    public IMConversationAdapter(List<ConversationItem> data) {
        super(data);
        // Types 1 and 2 match the two ConversationItem constructors.
        addItemType(1, R.layout.main_item_conversation_im);
        addItemType(2, R.layout.main_item_conversation_common);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationItem item) {
        // Any type other than 1 is treated as a common entry.
        if (item.getItemType() == 1) {
            ImConversation conversation = item.getImConversation();
            helper.setText(R.id.tvName, conversation.getRealName())
                    .setText(R.id.tvContent, conversation.getLastMessage());
            int unread = conversation.getUnreadCount();
            View tvUnread = helper.getView(R.id.tvUnread);
            // A count of zero hides the badge; the text is set either way.
            tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tvUnread, String.valueOf(unread));
        } else {
            ConversationItem.CommonItemData data = item.getCommonItemData();
            helper.setText(R.id.tvName, data.getName());
            helper.getView(R.id.tvUseHelp).setVisibility(data.isHelp() ? View.VISIBLE : View.GONE);
            // Registered even when the link is hidden.
            helper.addOnClickListener(R.id.tvUseHelp);
        }
    }
}
