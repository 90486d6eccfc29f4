/*
 * Shows the message list of MainActivity for a signed-in parent, with the UI config from the
 * stub's download.json saved before the activity starts. The list holds the ImService
 * conversations followed by an entry row; the tests delete, tap and reload rows and read the
 * unread-count label. The h1000dp qualifier makes the screen tall enough for every row to be
 * bound, since row() reads view holders that exist only for bound positions.
 */
package com.solrino.module_main.ui.message;

import static com.solrino.module_main.TestSupport.idleFor;
import static com.solrino.module_main.TestSupport.nextUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrino.module_main.MainActivity;
import com.solrino.module_main.R;
import com.solrino.module_main.route.ChatActivity;
import com.vcom.lib_base.bus.LiveBus;
import com.vcom.lib_base.bus.event.ChatEvent;
import com.vcom.lib_base.service.config.UiConfigManager;
import com.vcom.lib_base.utils.SpUtils;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import im.ImConversation;
import im.ImService;
import stubserver.StubServer;
import stubserver.StubSession;

/** The message list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MessageTest {
    /**
     * Built afresh in setUp for every test; list is the fragment's SwipeRecyclerView.
     */
    private MainActivity activity;
    private MessageFragment fragment;
    private SwipeRecyclerView list;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubSession.signIn("parent");
        // The config has to be saved before the activity is built so the fragment finds it when it
        // creates its list.
        UiConfigManager.getInstance().saveConfig(1,
                new String(Files.readAllBytes(Paths.get("stubs/server/data/gw/baseapi/uiconfig/download.json")), "UTF-8"), false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (MessageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_message_container);
        list = activity.findViewById(R.id.main_recycler_view);
        // Idling lets the list bind its rows before any test reads them.
        idleFor(100);
    }

    private SwipeMenuLayout row(int position) {
        // Each row's item view is a SwipeMenuLayout; an unbound position yields a null holder and
        // this throws.
        return (SwipeMenuLayout) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String count() {
        return ((TextView) activity.findViewById(R.id.main_message_count)).getText().toString();
    }

    @Test
    public void listsConversationsAndEntryDeletesAndReloads() {
        // Two conversations of type 1 and the entry row of type 2 at position 2; only the entry
        // shows the help link, and only conversations have a swipe menu.
        assertEquals(3, fragment.adapter.getItemCount());
        assertEquals(1, fragment.adapter.getItemViewType(0));
        assertEquals(2, fragment.adapter.getItemViewType(2));
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.tvUseHelp).getVisibility());
        assertEquals("未读消息 2", count());
        assertFalse(row(2).hasRightMenu());
        assertTrue(row(0).hasRightMenu());

        ((ViewGroup) row(0).findViewById(R.id.swipe_right)).getChildAt(0).performClick();
        // The first action in row 0's right menu deletes that conversation from ImService and the
        // list, and the unread count drops to 0.
        idleFor(100);
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals(1, ImService.getConversations().size());
        assertEquals("未读消息 0", count());

        // After the conversations are replaced, a ChatEvent post reloads the list to the new
        // conversation plus the entry row.
        ImService.setConversations(Collections.singletonList(new ImConversation("wu", "Wu", "139", "Hi", 3)));
        LiveBus.get(ChatEvent.class).post(new ChatEvent());
        idleFor(100);
        assertEquals("Wu", ((TextView) row(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals(2, fragment.adapter.getItemCount());
    }

    @Test
    public void tapsOpenTheChatTheEntryAndTheHelp() {
        ((ViewGroup) row(0).findViewById(R.id.swipe_content)).getChildAt(0).performClick();
        // Tapping a conversation row opens ChatActivity with that conversation's account, name and
        // phone as extras.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("t5001", chat.getStringExtra("contactAccount"));
        assertEquals("Wang", chat.getStringExtra("contactRealName"));
        assertEquals("13900000001", chat.getStringExtra("contactPhone"));

        ((ViewGroup) row(2).findViewById(R.id.swipe_content)).getChildAt(0).performClick();
        // The entry row opens a URL whose query carries parent, school and student IDs plus a
        // called number from the stored details.
        Uri entry = Uri.parse(nextUrl());
        assertEquals("par2001", entry.getQueryParameter("parentId"));
        assertEquals("sch3001", entry.getQueryParameter("schoolId"));
        assertEquals("stu1001", entry.getQueryParameter("studentId"));
        assertEquals("13800000001", entry.getQueryParameter("calledNumber"));

        row(2).findViewById(R.id.tvUseHelp).performClick();
        // The help link's started activity is read from the activity's shadow rather than the
        // application's.
        assertEquals("http://portal.example/ub_mobile_ui/help", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void unknownEntryParametersAreEmpty() {
        // With empty or empty-JSON stored details, every query parameter is still present, each
        // with an empty value.
        SpUtils.putString("parent_detail_info", "");
        SpUtils.putString("student_detail_info", "{}");
        SpUtils.putString("user_info", "");
        ((ViewGroup) row(2).findViewById(R.id.swipe_content)).getChildAt(0).performClick();
        assertEquals("http://center.example/h5/hdxx?parentId=&schoolId=&studentId=&calledNumber=", nextUrl());
    }
}
