/*
 * Robolectric tests of MainActivity against the stub server. They check which home fragment it
 * shows for a signed-in parent versus a student, how the parent home layout's binding shows view
 * model values, and that the mapper rejects a view tagged for another layout.
 */
package com.solrino.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.solrino.module_main.bean.StageInfoBean;
import com.solrino.module_main.bean.StageSwitchItem;
import com.solrino.module_main.databinding.MainFragmentParentHomeBinding;
import com.solrino.module_main.databinding.MainFragmentParentHomeBindingImpl;
import com.solrino.module_main.ui.home.HomeFragment;
import com.solrino.module_main.ui.home.ParentHomeFragment;
import com.solrino.module_main.ui.home.ParentHomeFragmentViewModel;
import com.vcom.lib_base.bean.CacheUserInfo;
import com.vcom.utils.GsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.StubSession;

/** The start and the data binding. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the server is up before any activity is built.
        StubServer.start();
    }

    @Test
    public void parentGetsParentHomeWithNameAndUnreadCount() {
        StubSession.signIn("parent");
        // setup() drives the activity through create, start and resume, so its fragments and
        // bindings exist when the assertions run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.main_home_container);
        assertTrue(home instanceof ParentHomeFragment);
        // DataBindingUtil.getBinding returns the binding attached to the fragment's root view,
        // giving typed access to its named views.
        MainFragmentParentHomeBinding binding = DataBindingUtil.getBinding(home.getView());
        assertEquals("Li", binding.nameText.getText().toString());
        // The expected label is a fixed prefix followed by the unread count, here 2.
        assertEquals("未读消息 2", ((android.widget.TextView) activity.findViewById(R.id.main_message_count)).getText().toString());
    }

    @Test
    public void otherUserGetsHome() {
        StubSession.signIn("student");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_home_container) instanceof HomeFragment);
    }

    @Test
    public void parentHomeBindingShowsViewModelValues() {
        // Inflated without any activity, fragment or server, so this test checks the layout's
        // binding expressions alone.
        MainFragmentParentHomeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.main_fragment_parent_home, null, false);
        assertTrue(binding instanceof MainFragmentParentHomeBindingImpl);
        ParentHomeFragmentViewModel viewModel = new ParentHomeFragmentViewModel();
        viewModel.getUserInfo().setValue(GsonUtils.fromJson("{\"realName\":\"Wang Fang\",\"userName\":\"wf\"}", CacheUserInfo.class));
        StageSwitchItem grade = new StageSwitchItem(2, 0, new StageInfoBean());
        grade.setGradeName("Grade 2");
        grade.setTermName("Spring term");
        viewModel.getGradeItem().setValue(grade);
        binding.setViewModel(viewModel);
        // executePendingBindings pushes the view model's values into the views right away instead
        // of on the next frame.
        binding.executePendingBindings();
        assertEquals("Wang Fang", binding.nameText.getText().toString());
        // The stage text joins the grade name and the term name with one space.
        assertEquals("Grade 2 Spring term", binding.stageText.getText().toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void viewWithAnotherLayoutsTagIsRefused() {
        FrameLayout view = new FrameLayout(RuntimeEnvironment.getApplication());
        view.setTag("layout/main_fragment_home_0");
        // The view's tag names a different layout from the one requested, so the mapper throws
        // IllegalArgumentException, which the test expects.
        new DataBinderMapperImpl().getDataBinder(null, view, R.layout.main_fragment_parent_home);
    }
}
