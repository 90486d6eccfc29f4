/*
 * Starts MainActivity with a parent signed in and checks the parent home: the stage text, the web
 * page URL built from the stage, the stage-switch dialog, and what a switch saves and posts. start
 * builds the activity and takes the fragment, its binding and a view model obtained with the
 * fragment as owner, which the tests call directly for indexes and saving. web returns the child
 * HomeWebFragment in main_web_root_view, whose URL and evaluated JavaScript carry the chosen
 * stage. Stage data comes from the stub server and is cached by StageRepositoryImpl.
 */
package com.solrino.module_main.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.module_main.MainActivity;
import com.solrino.module_main.R;
import com.solrino.module_main.TestSupport;
import com.solrino.module_main.databinding.MainFragmentParentHomeBinding;
import com.solrino.module_main.repository.StageRepositoryImpl;
import com.vcom.lib_base.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import stubserver.StubSession;

/** The parent home and its stage switch. */
@RunWith(RobolectricTestRunner.class)
public class ParentHomeTest {
    /**
     * These three fields are replaced on every call to start, so a second start refers to the new
     * screen.
     */
    private ParentHomeFragment home;
    private MainFragmentParentHomeBinding binding;
    private ParentHomeFragmentViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.clearRequests();
        StubSession.signIn("parent");
    }

    private void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (ParentHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_home_container);
        binding = DataBindingUtil.getBinding(home.getView());
        viewModel = new ViewModelProvider(home).get(ParentHomeFragmentViewModel.class);
    }

    private HomeWebFragment web() {
        return (HomeWebFragment) home.getChildFragmentManager().findFragmentById(R.id.main_web_root_view);
    }

    /** Taps the cell at position in the dialog's grid. */
    private void tap(int grid, int position) {
        // Idling first lets the dialog's grid lay out; findViewHolderForAdapterPosition returns
        // null for a position that is not bound, which would throw here.
        RecyclerView list = home.stageDialog.findViewById(grid);
        TestSupport.idleFor(100);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvName).performClick();
    }

    @Test
    public void switchingTheStageShowsSavesAndPostsIt() {
        start();
        // The stage text is filled only after the stage answers arrive.
        TestSupport.waitFor(() -> binding.stageText.getText().length() > 0);
        assertEquals("Grade 1 Autumn term", binding.stageText.getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable; it is shown here and is gone
        // for a senior stage.
        assertNotNull(binding.stageText.getCompoundDrawables()[2]);
        // All nine stages from the stub end up in the local cache.
        assertEquals(9, StageRepositoryImpl.getInstance().getAllStages().size());
        // Without its query the URL is the parent_home page; the query carries the stage, grade,
        // user status and term codes.
        Uri url = Uri.parse(web().getUrl());
        assertEquals("http://portal.example/ub_mobile_ui/parent_home", url.buildUpon().clearQuery().build().toString());
        assertEquals("0002", url.getQueryParameter("studyStageCode"));
        assertEquals("0001", url.getQueryParameter("gradeCode"));
        assertEquals("0", url.getQueryParameter("userStatus"));
        assertEquals("1", url.getQueryParameter("termCode"));

        // Opens the dialog, picks grade cell 2 and term cell 2, then confirms.
        binding.stageText.performClick();
        tap(R.id.rvGradeContent, 2);
        tap(R.id.rvTeamContent, 2);
        home.stageDialog.findViewById(R.id.btnConfirm).performClick();
        TestSupport.idleFor(100);

        // The confirm updates the text, the saved selection and the page URL, and pushes the stage
        // into the page through onUxNativeMessage with 'stu_main'.
        assertEquals("Grade 2 Spring term", binding.stageText.getText().toString());
        assertEquals("0002", StageRepositoryImpl.getInstance().getSelectedStage().getGradeCode());
        assertTrue(web().getUrl().contains("termCode=2"));
        String js = shadowOf((WebView) web().getView().findViewById(R.id.main_web_view)).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:onUxNativeMessage('stu_main',") && js.contains("\"gradeCode\":\"0002\""));
        // The choice is posted in the background, so the test waits for a POST; the last recorded
        // request is that POST, sent with the parent's token.
        TestSupport.waitFor(() -> StubServer.requests().stream().anyMatch(r -> r.method.equals("POST")));
        StubServer.Req post = StubServer.requests().get(StubServer.requests().size() - 1);
        assertEquals("Bearer token-parent", post.authorization);
        assertEquals("0002", StageRepositoryImpl.getInstance().getStageChoice().blockingFirst().getData().getGradeCode());
        // Both indexes point back at the cells tapped, position 2 in each grid.
        assertEquals(2, viewModel.findGradeIndex());
        assertEquals(2, viewModel.findTermIndex());

        // Changing only the term keeps grade 0002 and sets term 1.
        binding.stageText.performClick();
        tap(R.id.rvTeamContent, 1);
        home.stageDialog.findViewById(R.id.btnConfirm).performClick();
        TestSupport.idleFor(100);
        assertTrue(web().getUrl(), web().getUrl().contains("gradeCode=0002") && web().getUrl().contains("termCode=1"));
    }

    @Test
    public void recreatedScreenKeepsOneWebPageThatLoadsTheStage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // After recreation the fragment must hold exactly one child, so the web page is not added
        // twice, and that page must still load with the stage's termCode=1.
        controller.recreate();
        home = (ParentHomeFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.main_home_container);
        assertEquals(1, home.getChildFragmentManager().getFragments().size());
        TestSupport.waitFor(() -> web().getUrl() != null && web().getUrl().contains("termCode=1"));
    }

    @Test
    public void selectionComesFromTheSavedOneFirst() {
        start();
        TestSupport.waitFor(() -> binding.stageText.getText().length() > 0);
        // A stage is saved through the view model, then the screen is built again after the log is
        // cleared.
        viewModel.saveStageSelection(viewModel.getStageList().getValue().get(4));
        StubServer.clearRequests();
        start();
        TestSupport.waitFor(() -> binding.stageText.getText().length() > 0);
        // The second start shows the saved stage at index 4, and no GET for /choice is sent, so
        // the saved selection is used before the server's.
        assertEquals("Grade 8", binding.stageText.getText().toString());
        assertEquals(4, viewModel.findGradeIndex());
        assertTrue(StubServer.requests().stream().noneMatch(r -> r.method.equals("GET") && r.path.endsWith("/choice")));
    }

    @Test
    public void seniorStageHidesTermsAndBlocksTheSwitch() {
        start();
        TestSupport.waitFor(() -> binding.stageText.getText().length() > 0);
        binding.stageText.performClick();
        // Grade cell 5 is a senior stage; its term grid turns INVISIBLE rather than GONE.
        tap(R.id.rvGradeContent, 5);
        assertEquals(View.INVISIBLE, home.stageDialog.findViewById(R.id.rvTeamContent).getVisibility());
        home.stageDialog.findViewById(R.id.btnConfirm).performClick();
        TestSupport.idleFor(100);
        assertEquals("Grade 10", binding.stageText.getText().toString());
        // A senior stage drops the arrow, and tapping the text again leaves stageDialog as the
        // same object.
        assertNull(binding.stageText.getCompoundDrawables()[2]);
        Object dialog = home.stageDialog;
        binding.stageText.performClick();
        assertSame(dialog, home.stageDialog);
    }

    @Test
    public void withoutATokenStageCallsFailAndSendNothing() {
        // Overwriting user_info leaves the session without a token, but the name is still shown
        // from it.
        SpUtils.putString("user_info", "{\"userType\":\"parent\",\"realName\":\"Li\"}");
        start();
        TestSupport.idleFor(300);
        // awaitTerminalEvent only proves the post ends, with or without an error; the list call
        // must error, and no request may be logged.
        assertTrue(StageRepositoryImpl.getInstance().postStageChoice(null).test().awaitTerminalEvent());
        StageRepositoryImpl.getInstance().getStageList().test().assertError(Exception.class);
        assertTrue(StubServer.requests().isEmpty());
        assertEquals("Li", binding.nameText.getText().toString());
        binding.stageText.performClick();
        // Without stages, tapping the text never creates a dialog.
        assertNull(home.stageDialog);
    }
}
