package com.solrino.module_main.ui.view;

import static com.solrino.module_main.TestSupport.find;
import static com.solrino.module_main.TestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.solrino.module_main.R;
import com.solrino.module_main.TestSupport;
import com.solrino.module_main.bean.StageInfoBean;
import com.solrino.module_main.bean.StageSwitchItem;
import com.solrino.module_main.ui.view.shoukebao.ShoukebaoView;
import com.solrino.module_main.ui.view.stage.StageSelectAdapter;
import com.solrino.module_main.ui.view.stage.StageSelectDialog;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import stubserver.StubSession;

/** The teaching-package card and the single stage picker, placed as a screen would. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private FragmentActivity activity;
    private final List<StageSwitchItem> picked = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubSession.signIn("parent");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StubServer.setFailing(false);
    }

    @Test
    public void teachingPackageShowsItsTeacherAndResources() {
        ShoukebaoView view = new ShoukebaoView(activity);
        activity.setContentView(view);
        TextView teacher = view.findViewById(R.id.tvTeacher);
        TestSupport.waitFor(() -> teacher.getText().length() > 0);
        idleFor(200);
        assertEquals("Li的授课包", teacher.getText().toString());
        Banner banner = view.findViewById(R.id.banner);
        assertEquals(3, banner.getRealCount());
        assertNotNull(find(banner, v -> v instanceof TextView && "Fraction slides".equals(((TextView) v).getText().toString())));
        assertEquals(View.VISIBLE, view.findViewById(R.id.indicator).getVisibility());
    }

    @Test
    public void failingServerKeepsTheInflatedContentAndLogs() {
        StubServer.setFailing(true);
        ShoukebaoView view = new ShoukebaoView(activity);
        TestSupport.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("shoukebao:error")));
        assertEquals("", ((TextView) view.findViewById(R.id.tvTeacher)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.indicator).getVisibility());
    }

    private StageSelectDialog showPicker() {
        StageInfoBean stage = new StageInfoBean();
        List<StageSwitchItem> items = new ArrayList<>();
        items.add(new StageSwitchItem(1, 0, stage));
        for (int i = 1; i <= 4; i++) {
            StageSwitchItem grade = new StageSwitchItem(2, 0, stage);
            grade.setGradeName("Grade " + i);
            items.add(grade);
        }
        StageSelectDialog dialog = new StageSelectDialog(activity).setTitle("Pick").setStages(items).setListener(picked::add);
        new XPopup.Builder(activity).a(dialog.h());
        idleFor(100);
        return dialog;
    }

    private static View cell(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvName);
    }

    @Test
    public void singlePickerHandsOnTheOneSelectionAtConfirm() {
        StageSelectDialog dialog = showPicker();
        RecyclerView grid = dialog.findViewById(R.id.rvContent);
        assertEquals("Pick", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(cell(grid, 1).isSelected());
        cell(grid, 3).performClick();
        idleFor(100);
        assertTrue(cell(grid, 3).isSelected());
        assertFalse(cell(grid, 1).isSelected());
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertEquals("Grade 3", picked.get(0).getGradeName());
        assertNull(dialog.getParent());
    }

    @Test
    public void titleRowsAreNotSelectableAndCloseHandsNothingOn() {
        StageSelectDialog dialog = showPicker();
        RecyclerView grid = dialog.findViewById(R.id.rvContent);
        StageSelectAdapter adapter = (StageSelectAdapter) grid.getAdapter();
        assertEquals(grid.getWidth(), grid.getChildAt(0).getWidth());
        adapter.selectPosition(0);
        assertEquals(1, adapter.getSelectedPosition());
        dialog.findViewById(R.id.ivClose).performClick();
        assertTrue(picked.isEmpty());
        assertNull(dialog.getParent());
    }
}
