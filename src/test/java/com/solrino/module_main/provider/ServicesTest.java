/*
 * Drives the start-up and UI-config services, obtained from ARouter, against the stub server with
 * a parent signed in before each test. Each test triggers a service call and then runs the main
 * looper with waitFor or idleFor until the stub has answered, then checks what reached SpUtils,
 * LiveBus or UiConfigManager. The failure switches on StubServer are reset after every test so
 * that later tests get normal answers.
 */
package com.solrino.module_main.provider;

import static com.solrino.module_main.TestSupport.idleFor;
import static com.solrino.module_main.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solrino.module_main.bean.StageInfoBean;
import com.solrino.module_main.bean.StageSwitchItem;
import com.solrino.module_main.repository.StageRepositoryImpl;
import com.vcom.lib_base.bus.LiveBus;
import com.vcom.lib_base.service.api.MainInitService;
import com.vcom.lib_base.service.api.ViewConfigService;
import com.vcom.lib_base.service.config.UiConfigManager;
import com.vcom.lib_base.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;
import stubserver.StubSession;

/** The start-up data and UI config services, reached through the router. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * SpUtils key under which the last UI-config version answer is kept as JSON; the third test
     * seeds it to act as an older stored version.
     */
    private static final String VERSION_KEY = "sp_ui_cache_parent_config_version";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // Clearing the log makes requests().get(0) the first request of the test; signing in as
        // parent supplies the "Bearer token-parent" authorization that is checked later.
        StubServer.clearRequests();
        StubSession.signIn("parent");
    }

    @After
    public void tearDown() {
        // Both switches are turned off: the boolean one fails every request, and the String one
        // fails a chosen path, as with "/download" below.
        StubServer.setFailing(false);
        StubServer.setFailing(null);
    }

    private static boolean requested(String pathEnd) {
        // A failed call leaves nothing else to observe, so the request log is what tells the test
        // the call was actually sent.
        return StubServer.requests().stream().anyMatch(r -> r.path.endsWith(pathEnd));
    }

    @Test
    public void clearCacheForgetsTheCachedStages() {
        StageRepositoryImpl stages = StageRepositoryImpl.getInstance();
        StageSwitchItem item = new StageSwitchItem(2, 0, new StageInfoBean());
        stages.saveAllStages(Collections.singletonList(item));
        stages.saveSelectedStage(item);
        SpUtils.putString("sp_bizpop_host_data", "http://old.example/");
        // The host key is expected to hold "" afterwards, not to be absent, because the default
        // passed to getString here is null.
        ARouter.getInstance().navigation(MainInitService.class).clearCache();
        assertNull(stages.getAllStages());
        assertNull(stages.getSelectedStage());
        assertEquals("", SpUtils.getString("sp_bizpop_host_data", null));
    }

    @Test
    public void platformHostIsStoredAndPostedAndAFailureKeepsIt() {
        List<String> posted = new ArrayList<>();
        LiveBus.get("lb_key_platform_code", String.class).observeForever(posted::add);
        // A value the bus already holds and hands to the new observer at once is dropped, so
        // posted.get(0) is the answer to this call.
        posted.clear();
        MainInitService service = ARouter.getInstance().navigation(MainInitService.class);
        service.requestPlatformHost();
        waitFor(() -> !posted.isEmpty());
        assertEquals("http://bizpop.example/", posted.get(0));
        assertEquals("http://bizpop.example/", SpUtils.getString("sp_bizpop_host_data", ""));
        // With every request failing, the second call must neither post again nor overwrite the
        // stored host; waitFor proves the request went out, and idleFor(300) leaves time for any
        // late post to show up.
        StubServer.setFailing(true);
        StubServer.clearRequests();
        service.requestPlatformHost();
        waitFor(() -> requested("PLATFORM_ABB"));
        idleFor(300);
        assertEquals(1, posted.size());
        assertEquals("http://bizpop.example/", SpUtils.getString("sp_bizpop_host_data", ""));
    }

    @Test
    public void viewConfigIsDownloadedOnlyForAHigherVersion() {
        ViewConfigService service = ARouter.getInstance().navigation(ViewConfigService.class);
        service.checkViewVersion("android");
        // The version answer is stored once it arrives; the recorded request shows it is a POST
        // form carrying platform and app_version, sent with the session's token.
        waitFor(() -> !SpUtils.getString(VERSION_KEY, "").isEmpty());
        StubServer.Req version = StubServer.requests().get(0);
        assertEquals("centre-server.example", version.host);
        assertEquals("/gw/baseapi/uiconfig/version", version.path);
        assertEquals("Bearer token-parent", version.authorization);
        assertTrue(version.body, version.body.contains("platform=android") && version.body.contains("app_version=1.0"));
        idleFor(300);
        // After a first check with no stored version, only the version is kept and no config has
        // been saved.
        assertEquals("", UiConfigManager.getInstance().getConfig());

        // Seeding v0.9.10 makes the server's v1.0.2 the higher one, so the next check downloads;
        // with the download failing, the stored version must remain v0.9.10.
        SpUtils.putString(VERSION_KEY, "{\"data\":{\"version\":\"v0.9.10\"}}");
        StubServer.setFailing("/download");
        service.checkViewVersion("android");
        waitFor(() -> requested("/download"));
        idleFor(300);
        assertTrue(SpUtils.getString(VERSION_KEY, "").contains("v0.9.10"));
        StubServer.setFailing(null);
        service.checkViewVersion("android");
        // Once the download succeeds, both the config (which contains "hdxx") and the new version
        // v1.0.2 are saved, each waited for separately.
        waitFor(() -> UiConfigManager.getInstance().getConfig().contains("hdxx"));
        waitFor(() -> SpUtils.getString(VERSION_KEY, "").contains("v1.0.2"));

        // The stored version now equals the server's, so a further check sends /version but must
        // not send /download.
        StubServer.clearRequests();
        service.checkViewVersion("android");
        waitFor(() -> requested("/version"));
        idleFor(300);
        assertTrue(!requested("/download"));
    }
}
