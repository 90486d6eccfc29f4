/*
 * Builds the main screen from its binding, puts a home fragment and the message fragment into
 * their two containers on first creation, and writes the unread count into the text between them.
 * The home is a ParentHomeFragment given a portal "url" argument when UserUtils reports a parent,
 * and a HomeFragment otherwise.
 */
package com.solrino.module_main;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solrino.module_main.databinding.MainActivityMainBinding;
import com.solrino.module_main.ui.home.HomeFragment;
import com.solrino.module_main.ui.home.ParentHomeFragment;
import com.solrino.module_main.ui.message.MessageFragment;
import com.vcom.lib_base.service.manager.MessageManager;
import com.vcom.lib_base.service.manager.PageRouter;
import com.vcom.lib_base.util.UserUtils;

/**
 * The main screen: the signed-in user's home (the parent home for a parent) above the message
 * list, with the unread count between them.
 */
public class MainActivity extends FragmentActivity {
    private static final String PARENT_HOME_URL = "example-area://portal_url/ub_mobile_ui/parent_home";

    private MainActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity_main);
        // After recreation the fragment manager restores both fragments, so adding them again
        // would stack duplicates in the containers.
        if (savedInstanceState == null) {
            Fragment home;
            if (UserUtils.isParent()) {
                home = new ParentHomeFragment();
                Bundle args = new Bundle();
                args.putString("url", PageRouter.getInstance().toPortalUrl(PARENT_HOME_URL));
                home.setArguments(args);
            } else {
                home = new HomeFragment();
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_home_container, home)
                    .add(R.id.main_message_container, new MessageFragment())
                    .commit();
        }
        // Runs on every creation, restored or not, because the count text view is new each time.
        refreshMessageCount();
    }

    /** Shows the unread message count. */
    public void refreshMessageCount() {
        // Needs binding to be set by onCreate first; the count fills the main_message_count format
        // string.
        binding.messageCount.setText(getString(R.string.main_message_count, MessageManager.getInstance().getUnreadCount()));
    }
}
