/*
 * Calls each repository singleton directly, blocking on its first emission, and after each call
 * checks the method, host, path and Authorization of the last request the stub server recorded.
 * Portal calls under /gw/ucsapi carry the signed-in parent's token, while the center, files,
 * app-config and platform-entry calls carry none. One test covers posting a stage choice, reading
 * it back and caching stages locally, and another shows that the token-based calls error out
 * without a user and without sending anything.
 */
package com.solrino.module_main.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solrino.module_main.bean.StageInfoBean;
import com.solrino.module_main.bean.StageSwitchItem;

import io.reactivex.Observable;

import okhttp3.FormBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;
import stubserver.StubSession;

/** Each repository call reaches its endpoint on its host, with its Authorization. */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {
    /**
     * Authorization that the stub session gives the signed-in parent; every /gw/ucsapi call is
     * expected to send it.
     */
    private static final String AUTH = "Bearer token-parent";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.clearRequests();
        StubSession.signIn("parent");
    }

    /**
     * Only the last recorded request is compared, so each call must be followed directly by its
     * check; an empty log makes get throw instead.
     */
    private static void sent(String method, String host, String path, String authorization) {
        List<StubServer.Req> requests = StubServer.requests();
        StubServer.Req last = requests.get(requests.size() - 1);
        // Joining the four fields into one string makes a failure show the whole expected request
        // next to the actual one.
        assertEquals(method + " " + host + path + " " + authorization,
                last.method + " " + last.host + last.path + " " + last.authorization);
    }

    @Test
    public void callsReachTheirEndpoints() throws Exception {
        CenterInfoRepository center = CenterInfoRepository.getInstance();
        // Index 1 is the second column in the order the stub answers.
        assertEquals("Homework", center.getColumnInfos().blockingFirst().getData().get(1).getColumnsName());
        sent("GET", "center.example", "/appnode/columns", null);
        assertEquals("Wang", center.getTeacherInfo().blockingFirst().getData().getRealName());
        sent("GET", "center.example", "/appnode/userInfo", null);
        // This answer is read as a raw body via string() and matched on a fragment, and no request
        // check follows it.
        assertTrue(center.getAllInfo().blockingFirst().string().contains("\"teachers\":1"));

        HomeRepository home = HomeRepository.getInstance();
        assertEquals("Sports day", home.getPicInfoList().blockingFirst().getData().get(1).getTitle());
        sent("GET", "files.example", "/A01/A01043/A01043009/list.json", null);
        // The count of linked resources is checked, but not the request it was fetched with.
        assertEquals(3, home.getShoukebao().blockingFirst().getData().getLinkedResList().size());
        assertEquals("Times tables", home.getPublicResources().blockingFirst().getData().get(1).getResName());
        sent("GET", "center.example", "/appnode/publicResInfo", null);
        assertEquals("Solrino", home.getAppInfo().blockingFirst().getAppName());
        sent("GET", "192.168.119.57", "/yx_app_cfg/data.php", null);

        ParentAuditRepository audit = ParentAuditRepository.getInstance();
        assertEquals(1, audit.getAuditInfo().blockingFirst().getData().getAuditStatus());
        sent("GET", "portal.example", "/gw/ucsapi/sch/student/parent/audit", AUTH);
        assertEquals("reminded", audit.remindParent().blockingFirst().getData());
        sent("POST", "portal.example", "/gw/ucsapi/sch/util_audit/remind", AUTH);
        assertFalse(PasswordRepository.getInstance().checkPassword().blockingFirst().getData());
        sent("GET", "portal.example", "/gw/ucsapi/sso/api/token/password/check", AUTH);
        assertEquals(Arrays.asList("XSKB", "ZNZY"), PdGrantRepository.getInstance().getPdGrant().blockingFirst().getData());
        sent("GET", "portal.example", "/gw/ucsapi/pd-grant/v2/pdGrant", AUTH);
        assertEquals("http://bizpop.example/", PlatformRepository.getInstance().getPlatformEntry().blockingFirst().getData().getHost());
        sent("GET", "portal.example", "/gw/baseapi/uconfig/cfg/PLATFORM_ABB", null);
        // Unlike the other calls, this one takes the Authorization and form body from its caller,
        // so "Bearer t" must appear unchanged in the request.
        assertEquals("v1.0.2", ViewVersionRepositoryImpl.getInstance()
                .getViewVersion("Bearer t", new FormBody.Builder().add("platform", "android").build()).blockingFirst().getData().getVersion());
        sent("POST", "centre-server.example", "/gw/baseapi/uiconfig/version", "Bearer t");
    }

    @Test
    public void stageChoiceIsPostedAndHandedBackAndCachedLocally() {
        StageRepositoryImpl stages = StageRepositoryImpl.getInstance();
        List<StageInfoBean> list = stages.getStageList().blockingFirst().getData();
        // In the stub's stage list, index 2 is a senior stage.
        assertTrue(list.get(2).isSeniorStage());
        sent("GET", "portal.example", "/gw/ucsapi/isch-c/v1/user/stage/grade/sch", AUTH);
        // The item is built from the second listed stage, with grade and term codes set before it
        // is posted.
        StageSwitchItem item = new StageSwitchItem(2, 0, list.get(1));
        item.setGradeCode("0008");
        item.setTermCode("2");
        stages.postStageChoice(item).blockingFirst();
        // setUp cleared the log and the stage-list GET is get(0), so get(1) is the POST; its JSON
        // body carries the chosen stage's code.
        assertTrue(StubServer.requests().get(1).body.contains("\"studyStageCode\":\"0003\""));
        // Reading the choice back returns the grade code just posted, so the stub keeps the choice
        // between requests.
        assertEquals("0008", stages.getStageChoice().blockingFirst().getData().getGradeCode());
        // Saving the same item twice keeps both entries, and get(1) reads the second one back from
        // the local cache.
        stages.saveAllStages(Arrays.asList(item, item));
        assertEquals("2", stages.getAllStages().get(1).getTermCode());
    }

    @Test
    public void withoutAUserTheCallsFailAndSendNothing() {
        // With the session signed out, every call, postStageChoice(null) included, must fail, and
        // the empty request log shows that none of them reached the server.
        StubSession.signOut();
        StageRepositoryImpl stages = StageRepositoryImpl.getInstance();
        for (Observable<?> call : Arrays.asList(ParentAuditRepository.getInstance().getAuditInfo(),
                ParentAuditRepository.getInstance().remindParent(), PdGrantRepository.getInstance().getPdGrant(),
                PasswordRepository.getInstance().checkPassword(), stages.getStageList(), stages.getStageChoice(),
                stages.postStageChoice(null))) {
            // test() subscribes with a TestObserver; assertError(Exception.class) accepts any
            // Exception subclass.
            call.test().assertError(Exception.class);
        }
        assertTrue(StubServer.requests().isEmpty());
    }
}
