/*
 * Starts MainActivity under Robolectric for a student or parent session and checks the home
 * screen: column tabs and their web pages, the scan button, portal links and the business pop-up.
 * start signs in, builds the activity and returns the data binding of the fragment in
 * main_home_container, whose binding type depends on the user; startHome also waits until the
 * columns have given the view pager an adapter. Navigation is checked with nextUrl, which reads
 * the "url" extra of the next started activity, and LiveBus posts stand in for events from
 * elsewhere in the app.
 */
package com.solrino.module_main.ui.home;

import static com.solrino.module_main.TestSupport.find;
import static com.solrino.module_main.TestSupport.idleFor;
import static com.solrino.module_main.TestSupport.nextUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.solrino.module_main.MainActivity;
import com.solrino.module_main.R;
import com.solrino.module_main.TestSupport;
import com.solrino.module_main.adapter.ViewPagerAdapter;
import com.solrino.module_main.databinding.MainFragmentHomeBinding;
import com.solrino.module_main.databinding.MainFragmentParentHomeBinding;
import com.vcom.lib_base.bus.LiveBus;
import com.vcom.lib_base.utils.SpUtils;
import com.vcom.lib_widget.dialog.bizdialog.BusinessPopupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import stubserver.StubServer;
import stubserver.StubSession;

/** The column tabs, scan, portal links and the business pop-up. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set by start and used later by popup and by the step that hides the fragment.
     */
    private MainActivity activity;
    private Fragment home;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    /**
     * The generic return lets a caller take either binding type; asking for the wrong one fails
     * with a ClassCastException at the call site. Calling start again signs in anew and replaces
     * activity and home.
     */
    private <T extends ViewDataBinding> T start(String who) {
        StubSession.signIn(who);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = activity.getSupportFragmentManager().findFragmentById(R.id.main_home_container);
        return DataBindingUtil.getBinding(home.getView());
    }

    private MainFragmentHomeBinding startHome() {
        MainFragmentHomeBinding binding = start("student");
        // The pager gets its adapter only after the columns answer arrives, so tests must wait
        // before they read it.
        TestSupport.waitFor(() -> binding.viewPager.getAdapter() != null);
        return binding;
    }

    private static View text(View root, String text) {
        // Matches on exact displayed text and returns the first hit in depth-first order.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    private BusinessPopupView popup() {
        // The search covers the whole decor view, so a pop-up added to the window is found; null
        // means none is shown.
        return (BusinessPopupView) find(activity.getWindow().getDecorView(), v -> v instanceof BusinessPopupView);
    }

    @Test
    public void columnsBecomeTabsThatSwitchPages() throws Exception {
        MainFragmentHomeBinding binding = startHome();
        // Three columns give three pages.
        assertEquals(3, binding.viewPager.getAdapter().getCount());
        text(binding.magicIndicator, "Reading").performClick();
        idleFor(100);
        assertEquals(2, binding.viewPager.getCurrentItem());
        LiveBus.get("lb_key_home_fragment", String.class).post("app://home/1");
        idleFor(100);
        assertEquals(1, binding.viewPager.getCurrentItem());

        HomeWebFragment reading = (HomeWebFragment) ((ViewPagerAdapter) binding.viewPager.getAdapter()).getItem(2);
        WebView webView = reading.getView().findViewById(R.id.main_web_view);
        assertEquals("http://center.example/h5/reading", shadowOf(webView).getLastLoadedUrl());
        // Once the Reading page has finished loading, tapping its tab opens its URL as a new page
        // instead of switching, and the pager stays on page 1.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, reading.getUrl());
        text(binding.magicIndicator, "Reading").performClick();
        idleFor(200);
        assertEquals("http://center.example/h5/reading", nextUrl());
        assertEquals(1, binding.viewPager.getCurrentItem());
        HomeWebFragment second = (HomeWebFragment) ((ViewPagerAdapter) binding.viewPager.getAdapter()).getItem(1);
        WebView secondView = second.getView().findViewById(R.id.main_web_view);
        shadowOf(secondView).getWebViewClient().onPageFinished(secondView, second.getUrl());
        // Swiping to the loaded Reading page does the same: its URL is started and the pager is
        // back on page 1; the null that follows shows only one page was started.
        binding.viewPager.setCurrentItem(2, true);
        idleFor(400);
        assertEquals("http://center.example/h5/reading", nextUrl());
        assertNull(nextUrl());
        assertEquals(1, binding.viewPager.getCurrentItem());

        // The page's "android" JavaScript interface turns pager swiping off; an ACTION_UP touch on
        // the web view turns it back on within the 900 ms the test idles.
        Object js = shadowOf(webView).getJavascriptInterface("android");
        Method setPagingEnabled = js.getClass().getMethod("setPagingEnabled", boolean.class);
        // The method is looked up on the runtime class, and setAccessible lets the call go through
        // even if that class is not public.
        setPagingEnabled.setAccessible(true);
        setPagingEnabled.invoke(js, false);
        idleFor(100);
        assertFalse(binding.viewPager.isPagingEnabled());
        webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idleFor(900);
        assertTrue(binding.viewPager.isPagingEnabled());
    }

    @Test
    public void columnsDeliveredAgainBecomeThePagesShown() {
        MainFragmentHomeBinding binding = startHome();
        Object before = binding.viewPager.getAdapter();
        // Reposting the stored user info on lb_key_user_detail_info makes the fragment load
        // columns again; the test waits until a different adapter object is set.
        LiveBus.get("lb_key_user_detail_info", String.class).post(SpUtils.getString("user_info", ""));
        TestSupport.waitFor(() -> binding.viewPager.getAdapter() != before);
        idleFor(100);
        HomeWebFragment reading = (HomeWebFragment) ((ViewPagerAdapter) binding.viewPager.getAdapter()).getItem(2);
        WebView webView = reading.getView().findViewById(R.id.main_web_view);
        // The rebuilt Reading page must behave like the first one: once loaded, its tab opens its
        // URL.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, reading.getUrl());
        text(binding.magicIndicator, "Reading").performClick();
        idleFor(200);
        assertEquals("http://center.example/h5/reading", nextUrl());
    }

    @Test
    public void scanOpensTheScannedTextWithTheCameraAllowed() {
        MainFragmentHomeBinding binding = startHome();
        // The camera is granted before the tap, and the scanner.text system property supplies the
        // text the scan yields.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("scanner.text", "http://center.example/qr/42");
        binding.scanView.performClick();
        idleFor(100);
        assertEquals("http://center.example/qr/42", nextUrl());
    }

    @Test
    public void deniedCameraOpensNothingAndTheParentHomeSaysSo() {
        start("parent");
        System.setProperty("scanner.text", "http://center.example/qr/42");
        activity.findViewById(R.id.main_scan).performClick();
        // The parent home has not been granted the camera, so the tap requests it; the test
        // answers that request with a denial, which must show a toast and start no page.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idleFor(100);
        assertEquals("允许使用相机权限才能使用二维码扫描", ShadowToast.getTextOfLatestToast());
        assertNull(nextUrl());
    }

    @Test
    public void portalAndMyInfoLinksResolveToThePortalHost() {
        MainFragmentHomeBinding binding = startHome();
        // The portal button opens the portal root and the avatar opens its userinfo page.
        activity.findViewById(R.id.main_uber).performClick();
        assertEquals("http://portal.example/ub_mobile_ui/", nextUrl());
        binding.avatarView.performClick();
        assertEquals("http://portal.example/ub_mobile_ui/userinfo", nextUrl());
        // Starting again as a parent gives the parent binding, whose icon and subtitle lead to the
        // root and whose name leads to userinfo.
        MainFragmentParentHomeBinding parent = start("parent");
        parent.leftIcon.performClick();
        assertEquals("http://portal.example/ub_mobile_ui/", nextUrl());
        parent.subtitleText.performClick();
        assertEquals("http://portal.example/ub_mobile_ui/", nextUrl());
        parent.nameText.performClick();
        assertEquals("http://portal.example/ub_mobile_ui/userinfo", nextUrl());
    }

    @Test
    public void bizPopupShowsWhileVisibleAndItsButtonOpensItsUrl() {
        startHome();
        String json = "{\"templateTitle\":\"Open day\",\"templateBtnText\":\"Go\",\"httpUrl\":\"http://center.example/open\"}";
        // A payload of "null" shows no pop-up.
        LiveBus.get("lb_key_bizpop", String.class).post("null");
        assertNull(popup());
        // The check follows the post with no idling, so the pop-up must appear during the post
        // itself.
        LiveBus.get("lb_key_bizpop", String.class).post(json);
        assertEquals("Open day", ((TextView) popup().findViewById(R.id.tvTitle)).getText().toString());
        // The action button opens the template's httpUrl and dismisses the pop-up.
        popup().findViewById(R.id.btnAction).performClick();
        assertEquals("http://center.example/open", nextUrl());
        assertNull(popup());
        // commitNow applies the hide at once, so a valid payload posted after it must show no
        // pop-up while home is hidden.
        activity.getSupportFragmentManager().beginTransaction().hide(home).commitNow();
        LiveBus.get("lb_key_bizpop", String.class).post(json);
        assertNull(popup());
    }
}
