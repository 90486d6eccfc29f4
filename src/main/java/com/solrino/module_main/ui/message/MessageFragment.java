/*
 * Shows the user's conversation list and keeps it current. createViewModel stores the view model
 * in the inherited viewModel field, and every other method casts that field back to
 * MessageFragmentViewModel. initData starts the first load and observes the conversations
 * LiveData, whose lists reach the adapter built in initView through showConversations. onResume
 * and four LiveBus observers trigger more reloads. MessageEvent is observed twice: one observer
 * reloads the list, the other only refreshes the count on MainActivity. Type 1 rows are IM
 * conversations that can be swiped to delete and open a chat, while type 2 rows open a configured
 * page.
 */
package com.solrino.module_main.ui.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solrino.module_main.MainActivity;
import com.solrino.module_main.R;
import com.solrino.module_main.adapter.IMConversationAdapter;
import com.solrino.module_main.bean.ConversationItem;
import com.solrino.module_main.databinding.MainFragmentMessageBinding;
import com.vcom.lib_base.bean.CacheUserInfo;
import com.vcom.lib_base.bean.ParentDetailInfo;
import com.vcom.lib_base.bean.StudentDetailInfo;
import com.vcom.lib_base.bus.LiveBus;
import com.vcom.lib_base.bus.event.ChatEvent;
import com.vcom.lib_base.bus.event.MessageEvent;
import com.vcom.lib_base.router.RouterUtil;
import com.vcom.lib_base.router.service.PageService;
import com.vcom.lib_base.mvvm.BaseMvvmFragment;
import com.vcom.lib_base.mvvm.viewmodel.BaseViewModel;
import com.vcom.lib_base.util.StringUtil;
import com.vcom.lib_base.util.UserUtils;
import com.vcom.lib_widget.expandabletextview.DisplayUtil;
import com.vcom.lib_widget.log.LogUtil;
import com.vcom.lib_widget.recyclerview.adapter.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseMvvmFragment {

    /**
     * Built in initView around an empty list; real data only arrives through showConversations.
     */
    IMConversationAdapter adapter;

    @Override
    public BaseViewModel initViewModel() {
        // Delegates so that the inherited viewModel field gets set here; every later cast to
        // MessageFragmentViewModel depends on this having run.
        return createViewModel();
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void showMessage(String string) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each observer in this method is bound to this fragment's lifecycle and answers by
        // reloading the whole conversation list; none of the event payloads are read.
        LiveBus.get(ChatEvent.class).observe(this, new Observer<ChatEvent>() {
            @Override
            public void onChanged(ChatEvent chatEvent) {
                LogUtil.log("chat::get update event");
                ((MessageFragmentViewModel) viewModel).loadConversations();

            }
        });
        // This key and the hdxx config key are plain strings, so they must match the keys used
        // wherever those values are posted.
        LiveBus.get("lb_key_user_detail_info", String.class).observe(this, s -> onUserDetailChanged(s));
        // The same MessageEvent type is also observed in initData, where it refreshes the message
        // count instead of reloading.
        LiveBus.get(MessageEvent.class).observe(this, event -> onMessageEventUpdate(event));
        LiveBus.get("lb_key_ui_config_hdxx_change", String.class).observe(this, s -> onHdxxConfigChanged(s));
    }

    private void onUserDetailChanged(String s) {
        ((MessageFragmentViewModel) viewModel).loadConversations();
    }

    private void onMessageEventUpdate(MessageEvent event) {
        ((MessageFragmentViewModel) viewModel).loadConversations();
    }

    private void onHdxxConfigChanged(String s) {
        ((MessageFragmentViewModel) viewModel).loadConversations();
    }

    public MessageFragmentViewModel createViewModel() {
        // Scoped to this fragment, so repeated calls return the same instance while the fragment
        // lives.
        viewModel = new ViewModelProvider(this).get(MessageFragmentViewModel.class);
        return (MessageFragmentViewModel) viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        ((MessageFragmentViewModel) viewModel).loadConversations();
        ((MessageFragmentViewModel) viewModel).getConversations().observe(this, new Observer<List<ConversationItem>>() {
            @Override
            public void onChanged(List<ConversationItem> conversations) {
                // Update UI.
                if (conversations != null) {
                    // Null emissions are skipped, so the rows on screen stay until a non-null list
                    // arrives.
                    showConversations(conversations);
                }
            }
        });

        // Second MessageEvent observer: it only updates the count on the hosting activity.
        LiveBus.get(MessageEvent.class).observe(this, event -> {
            onMessageRefresh(event);
        });
    }

    private void onMessageRefresh(MessageEvent event) {
        // The count is refreshed only when the host is MainActivity; any other host is ignored.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).refreshMessageCount();
        }
    }

    @Override
    public void initView() {
        super.initView();

        List<ConversationItem> conversationList = new ArrayList<>();
        adapter = new IMConversationAdapter(conversationList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        ((MainFragmentMessageBinding) binding).recyclerView.setLayoutManager(linearLayoutManager);

        // Called per row; position indexes the adapter's current data, so the menu reflects that
        // row's item type at the time the menu is built.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Only IM conversations (item type 1) get a delete menu
                if (adapter.getData().get(position).getItemType() == 1) {

                } else {
                    // Rows other than type 1 return before any item is added, so their right menu
                    // stays empty.
                    return;
                }

                SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                deleteItem.setBackgroundColor(getResources().getColor(R.color.color_error));
                deleteItem.setTextColor(getResources().getColor(R.color.white));
                // 72 dp is converted to pixels for the screen density, e.g. 144 px at density 2.0.
                deleteItem.setWidth(DisplayUtil.dp2px(context, 72.0F));
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setText("删除");
                deleteItem.setTextSize(14);

                // Only the right menu ever gets an item, which is why the click listener below
                // acts on RIGHT_DIRECTION alone.
                rightMenu.addMenuItem(deleteItem);
            }
        };

        ((MainFragmentMessageBinding) binding).recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        OnItemMenuClickListener itemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu is closed before the row it belongs to is removed.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    // The item is read before removal, because after remove(adapterPosition) that
                    // index points at the next row.
                    ConversationItem item = adapter.getData().get(adapterPosition);
                    ((MessageFragmentViewModel) viewModel).deleteConversation(item);
                    // The row is dropped from the adapter's own list and animated out without
                    // waiting for the view model; any later reload replaces the whole list through
                    // showConversations.
                    adapter.getData().remove(adapterPosition);
                    adapter.notifyItemRemoved(adapterPosition);
                }
            }
        };
        ((MainFragmentMessageBinding) binding).recyclerView.setOnItemMenuClickListener(itemMenuClickListener);
        ((MainFragmentMessageBinding) binding).recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                ConversationItem item = (ConversationItem) quickAdapter.getItem(position);
                // 1: IM conversation, 2: common entry
                if(item.getItemType() == 1) {

                    // The chat route gets the contact's account, name and phone; only the name
                    // goes through StringUtil.format, the other two are passed as they are.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("contactAccount", item.getImConversation().getAccount());
                    mBundle.putString("contactRealName", StringUtil.format(item.getImConversation().getRealName()));
                    mBundle.putString("contactPhone", item.getImConversation().getPhone());
                    RouterUtil.navigate("/Chat/ChatActivity", mBundle);

                } else if(item.getItemType() == 2) {
                    // User data is read once per click and captured by the provider below, so the
                    // opened page sees values as of this click.
                    CacheUserInfo cacheUserInfo = UserUtils.getCacheUserInfo();
                    StudentDetailInfo info = UserUtils.getStudentDetailInfo();
                    ParentDetailInfo parentInfo  = UserUtils.getParentDetailInfo();
                    // Path and style come from the item; the provider answers parameter keys on
                    // demand.
                    PageService.getInstance().open(item.getCommonItemData().getPath(), item.getCommonItemData().getStyle(), null, new PageService.ParamProvider() {
                                @Override
                                public String getParam(String key) {
                                    // Each known key falls back to an empty string when its source
                                    // object is null, and any unknown key also yields an empty
                                    // string; e.g. "schoolId" with no student details gives "".
                                    if ("parentId".equals(key)) {
                                        return parentInfo != null ? parentInfo.getParentAccount() : "";
                                    } else if ("schoolId".equals(key)) {
                                        return info != null ? info.getSchoolId() : "";
                                    } else if ("studentId".equals(key)) {
                                        return cacheUserInfo != null ? cacheUserInfo.getBizUserName() : "";
                                    } else if ("calledNumber".equals(key)) {
                                        return cacheUserInfo != null ? StringUtil.format(cacheUserInfo.getPhone()) : "";
                                    }
                                    return "";
                                }
                                });
                }
            }

        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the use-help child view is handled; taps on other child views do nothing
                // here.
                if (R.id.tvUseHelp == view.getId()){
                    PageService.getInstance().openUseHelp(context);
                }
            }
        });
    }

    private void showConversations(List<ConversationItem> conversationList) {
        // Swaps the adapter's list for the latest list from the view model.
        if (adapter != null) adapter.replaceData(conversationList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.main_fragment_message;
    }

    @Override
    public void onResume(){
        // Every resume reloads the list and, under MainActivity, refreshes the count, so changes
        // made while the fragment was hidden show up.
        super.onResume();
        ((MessageFragmentViewModel) viewModel).loadConversations();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).refreshMessageCount();
        }
    }

}
