/*
 * Drives nine channel adapters through a FuseCore host, one test per channel, each in roughly the
 * same order: init, login, relogin, a failing then a succeeding pay, the three role reports, a
 * lifecycle call and exit. What a channel hands back to the game is read with host.last(kind), a
 * string of kind, code and message, or null when nothing of that kind came. What the channel sent
 * to its SDK is read from that SDK's calls list. Each SDK class has a static paid flag that
 * decides the pay outcome; a test sets it true before its second pay, and unpay clears every flag
 * after each test.
 */
package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.fuse.FuseCore;

import com.juefeng.sdk.juefengsdk.JFSDK;
import com.kaopu.supersdk.api.KPSuperSDK;
import com.kkwan.Ikk;
import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.plugin.LBPay;
import com.ld.sdk.LdSdkManger;
import com.le.legamesdk.LeGameSDK;
import com.lenovo.lsf.gamesdk.LenovoGameApi;
import com.lewanduo.sdk.service.LwService;
import com.lewanduo.sdk.util.RoundView;
import com.zqhy.sdk.platform.LehihiGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

/**
 * Juefeng, Kaopu, Kuyou, LB, LD, Lehihi, Lenovo, Letv and Lewan played through the fuse-core stand-in.
 */
public class JuefengToLewanChannelsTest extends ChannelTestBase {

    /**
     * Runs after every test, whether it passed or failed. The paid flags are static, so a flag
     * left true would turn the next test's first pay, which expects a failure code, into a
     * success.
     */
    @After
    public void unpay() {
        JFSDK.setPaid(false);
        KPSuperSDK.setPaid(false);
        Ikk.setPaid(false);
        LBPay.setPaid(false);
        LdSdkManger.setPaid(false);
        LehihiGameSDKApi.setPaid(false);
        LenovoGameApi.setPaid(false);
        LeGameSDK.setPaid(false);
        LwService.setPaid(false);
    }

    /**
     * Counts exact matches of one call string while holding the list's monitor.
     * Collections.frequency walks the whole list, so the walk does not overlap writers that lock
     * the same list, such as channel threads adding role reports.
     */
    private static int count(List<String> calls, String call) {
        synchronized (calls) {
            return Collections.frequency(calls, call);
        }
    }

    @Test
    public void juefeng() throws Exception {
        // The SDK instance's live list, so reads further down see calls made after this line.
        List<String> calls = JFSDK.getInstance().calls;
        FuseCore host = host(JuefengChannel.class);
        // Building the host already reaches the SDK, so the application call is the newest entry
        // before init runs.
        assertEquals("app", last(calls));
        host.init(activity, true);
        assertEquals("init 0 SDK初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        // The user id is a non-space prefix, a dash and digits; the username is jf plus digits;
        // the JSON must carry mem_id and user_token; the last field is null.
        assertTrue(first, first.matches("login 0 \\S+-\\d+ jf\\d+ \\{\"mem_id\".*\"user_token\".* null"));
        // A switch from the game: the SDK asks for a fresh login.
        host.reLogin(activity);
        // A relogin must sign in a different user, so the whole login line changes.
        assertNotEquals(first, host.last("login"));
        // A logout from the float view: the game is told, and its next relogin is a plain login.
        JFSDK.getInstance().logoutFromFloat();
        idle();
        // The float logout reaches the game as a relogin result with code 3, read after idle has
        // let pending work run.
        assertEquals("relogin 3 浮标切换账号", host.last("relogin"));
        String second = host.last("login");
        host.reLogin(activity);
        // The SDK's logout is the second-newest call, just before the call made by the fresh
        // login.
        assertEquals("logout", calls.get(calls.size() - 2));
        assertNotEquals(second, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // Only the prefix of the order id is checked, since its tail is digits; the amount goes
        // out here as 6.0.
        assertTrue(last(calls), last(calls).startsWith("pay 6.0 KKK7-r1-"));
        JFSDK.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLevelUpdate(activity, role());
        // A level update syncs type 3 with empty id and level fields, unlike the create and login
        // syncs below, which carry r1 and 10.
        assertEquals("sync 3  ", last(calls));
        host.channel.roleCreate(activity, role());
        assertEquals("sync 1 r1 10", last(calls));
        host.channel.roleLogin(activity, role());
        assertEquals("sync 2 r1 10", last(calls));
        ((JuefengChannel) host.channel).onResume(activity);
        assertEquals("resume", last(calls));
        host.exit(activity);
        // Exit first syncs type 4 for the role, then reports the exit result to the game.
        assertEquals("sync 4 r1 10", last(calls));
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }

    @Test
    public void kaopu() throws Exception {
        // A static list on the SDK class rather than on an instance.
        List<String> calls = KPSuperSDK.calls;
        FuseCore host = host(KaopuChannel.class);
        assertEquals("app", last(calls));
        // Init with false still succeeds, and the auth call it makes is the newest entry.
        host.init(activity, false);
        assertEquals("init 0 初始化成功", host.last("init"));
        assertEquals("auth KKK Game 2", calls.get(calls.size() - 1));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.matches("login 0 KKK Game-\\d+ kaopu\\d+ null null"));
        host.reLogin(activity);
        // Unlike Juefeng, the relogin reports its own result, code 0, and the next login signs in
        // a different user.
        assertEquals("relogin 0 切换成功", host.last("relogin"));
        host.login(activity);
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // Here the amount is 6, followed by the order id and the product name.
        assertTrue(last(calls), last(calls).matches("pay 6 KKK7-r1-\\d+ 60钻石"));
        KPSuperSDK.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleCreate(activity, role());
        assertEquals("upload 1 r1 10", last(calls));
        host.channel.roleLevelUpdate(activity, role());
        assertEquals("upload 2 r1 10", last(calls));
        // List.remove drops only the first match and does nothing when there is none; clearing an
        // older copy keeps it from satisfying the wait below, since the role-login upload arrives
        // from another thread.
        calls.remove("upload 6 r1 10");
        host.channel.roleLogin(activity, role());
        awaitCall(calls, "upload 6 r1 10");
        ((KaopuChannel) host.channel).onPause(activity);
        assertEquals("pause", last(calls));
        host.exit(activity);
        assertEquals("exit 0 退出成功", host.last("exit"));
    }

    @Test
    public void kuyou() throws Exception {
        List<String> calls = Ikk.getInstance().calls;
        FuseCore host = host(KuyouChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        // The game id comes from the shipped assets/ikk.json.
        assertTrue(first, first.matches("login 0 \\S+-\\d+  \\{\"game_id\":\"3001\",\"comsdk_token\":\"token-.*\"\\} null"));
        // After login the tool bar is placed, and that is the newest call.
        assertEquals("toolbar ToolBarMidLeft", last(calls));
        // The game's switch logs out and signs in again.
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));
        // A switch started by the game reports no relogin result, unlike the tool bar logout
        // below.
        assertNull(host.last("relogin"));
        // A logout from the SDK's tool bar is reported as a switch.
        Ikk.getInstance().logout();
        assertEquals("relogin 1 游戏内切换账号", host.last("relogin"));
        host.login(activity);

        host.pay(activity, charge());
        // Kuyou reports pay under the kind charge, with code -1 and a message when the flag is
        // false.
        assertEquals("charge -1 支付失败", host.last("charge"));
        String userId = host.channel.getUserId();
        // The pay call carries the user id the channel holds after login, so the expected string
        // is built from getUserId.
        assertTrue(last(calls), last(calls).matches("pay 6 KKK7-r1-\\d+ " + userId));
        Ikk.setPaid(true);
        host.pay(activity, charge());
        assertEquals("charge 0 支付成功", host.last("charge"));

        host.channel.roleLogin(activity, role());
        assertEquals("STAT_LOGIN r1 10", last(calls));
        host.channel.roleCreate(activity, role());
        assertEquals("STAT_CREATEROLE r1 10", last(calls));
        host.channel.roleLevelUpdate(activity, role());
        assertEquals("STAT_LEVEL r1 10", last(calls));
        ((KuyouChannel) host.channel).onStop(activity);
        assertEquals("stop", last(calls));
        host.exit(activity);
        // Exit leaves the dialog to the game and reports exit game rather than a code.
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
    }

    @Test
    public void lb() throws Exception {
        List<String> calls = LBSDK.getInstance().calls;
        FuseCore host = host(LbChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        // Init ends with a version call.
        assertEquals("version", last(calls));
        host.login(activity);
        String first = host.last("login");
        // The backreference \1 makes the two id fields equal, e.g. "login 0 a-5 a-5 {...} null".
        assertTrue(first, first.matches("login 0 (\\S+-\\d+) \\1 \\{\"username\".*\"sign\".*\\} null"));
        // A failed or cancelled login is reported as one.
        new LbSdkListener((LbChannel) host.channel, host).onLoginResult(new LoginResult(0, null, null, null));
        // The failure code -1 overwrites the last login result, so the relogin below is compared
        // with the first success.
        assertEquals("login -1", host.last("login"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));
        // Index 2 of the space-split login line is the user id; from "login 0 a-5 a-5 {...} null"
        // it takes "a-5".
        String uid = host.last("login").split(" ")[2];

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        assertTrue(last(calls), last(calls).matches("pay 6 p60 4001\\|\\|KKK7-r1-\\d+"));
        LBPay.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        // Only the create report is checked, as type 4 with r1, 10, 100 and the user id from the
        // login.
        assertEquals("role 4 r1 10 100 " + uid, last(calls));
        host.channel.roleLevelUpdate(activity, role());
        // A level update reports type 5.
        assertEquals("role 5 r1 10 100 " + uid, last(calls));
        ((LbChannel) host.channel).onRestart(activity);
        assertEquals("restart", last(calls));
        host.exit(activity);
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }

    @Test
    public void ld() throws Exception {
        List<String> calls = LdSdkManger.getInstance().calls;
        FuseCore host = host(LdChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        // A new user goes through the id card check before the login is reported.
        host.login(activity);
        String first = host.last("login");
        // The login JSON must show the id check's outcome: birthday 19900101 and isAuthenticated
        // true.
        assertTrue(first, first.matches("login 0 5001-\\d+  \\{\"useruid\":\"5001-\\d+\",\"gameid\":\"5001\".*\"birthday\":\"19900101\",\"isAuthenticated\":true.*\\} null"));
        // The verify call is the newest, so it ran after the login call.
        assertTrue(last(calls), last(calls).startsWith("verify ld"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The amount goes out here as 600.
        assertTrue(last(calls), last(calls).matches("pay 600 KKK7-r1-\\d+ \\S+"));
        LdSdkManger.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        // Each role report runs on a thread of its own.
        String enter = "enter " + host.channel.getUserId() + " r1 10";
        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        // Polls every 50 ms, up to 100 times (about 5 s), and stops once three enter calls are in;
        // all three role reports produce the same string, with the user id, r1 and 10.
        for (int i = 0; i < 100 && count(calls, enter) < 3; i++) {
            Thread.sleep(50);
        }
        // Exactly three, so a report sent twice or lost fails here.
        assertEquals(3, count(calls, enter));
        host.channel.controlFlow(activity, false);
        // controlFlow false hides the float.
        assertEquals("float hidden", last(calls));
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }

    @Test
    public void lehihi() throws Exception {
        List<String> calls = LehihiGameSDKApi.getInstance().calls;
        FuseCore host = host(LehihiChannel.class);
        host.init(activity, true);
        assertEquals("init 0 SDK初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.matches("login 0 6001-\\d+ lehihi\\d+ \\{\"userid\".*\"token\":\"token-6001-\\d+\"\\} null"));
        // Index 3 of the space-split login line is the username, e.g. "lehihi12" from "login 0
        // 6001-3 lehihi12 {...} null".
        String username = first.split(" ")[3];
        LehihiGameSDKApi.getInstance().switchFromFloat();
        // A switch from the float reports a relogin with code 0.
        assertEquals("relogin 0 浮标切换账号", host.last("relogin"));

        host.pay(activity, charge());
        // A failed pay reports -1 here, not -2.
        assertEquals("pay -1", host.last("pay"));
        assertTrue(last(calls), last(calls).matches("pay 6.0 " + username + " 6001\\|\\|KKK7-r1-\\d+"));
        LehihiGameSDKApi.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        // The SDK takes numeric role ids only.
        KKKGameRoleData role = role();
        role.setRoleId("1001");
        host.channel.roleCreate(activity, role);
        // Role create and role login both send data type 1, with the username and the numeric role
        // id.
        assertEquals("data 1 " + username + " 1001 10", last(calls));
        host.channel.roleLogin(activity, role);
        assertEquals("data 1 " + username + " 1001 10", last(calls));
        host.channel.roleLevelUpdate(activity, role);
        // A level update sends type 2.
        assertEquals("data 2 " + username + " 1001 10", last(calls));
        // A switch from the game reports the role's exit first.
        host.reLogin(activity);
        // The relogin first sends data type 3 for the current role, before the new login.
        assertEquals("data 3 " + username + " 1001 10", last(calls));
        assertNotEquals(first, host.last("login"));
        ((LehihiChannel) host.channel).onResume(activity);
        // onResume shows the float window; its state is read from FloatWindowManager, not from the
        // calls list.
        assertEquals("shown", FloatWindowManager.getInstance(activity).state);
        host.exit(activity);
        // After the relogin the username has changed, so only its shape is matched.
        assertTrue(last(calls), last(calls).matches("data 3 lehihi\\d+ 1001 10"));
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }

    @Test
    public void lenovo() throws Exception {
        List<String> calls = LenovoGameApi.calls;
        FuseCore host = host(LenovoChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        // The user id starts with u; the JSON carries lpsust and realm.
        assertTrue(first, first.matches("login 0 u\\w+  \\{\"lpsust\":\"ST-7001-\\d+\",\"realm\":\"7001\"\\} null"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        // The SDK takes numeric product ids only.
        KKKGameChargeInfo charge = charge();
        charge.setProductId("60");
        host.pay(activity, charge);
        assertEquals("pay -2", host.last("pay"));
        // The pay map holds an empty notifyurl, appid, the numeric product id as waresid, the
        // order id, price 600 and cpprivateinfo none.
        assertTrue(last(calls), last(calls).matches("pay \\{notifyurl=, appid=7001, waresid=60, exorderno=KKK7-r1-\\d+, price=600, cpprivateinfo=none\\}"));
        LenovoGameApi.setPaid(true);
        host.pay(activity, charge);
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        // A confirmed quit reaches the game through the exit handler (it called a game callback
        // nothing set, and threw).
        host.exit(activity);
        // The exit result is read only after idle, once pending work has run.
        idle();
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }

    @Test
    public void letv() throws Exception {
        List<String> calls = LeGameSDK.getInstance().calls;
        FuseCore host = host(LetvChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        // The login reports the user's name (it was always null), then certifies a new user.
        assertTrue(first, first.matches("login 0 \\S+-(\\d+) letv\\1 \\{\"platform_api_version\":2,\"access_token\":\"token-\\S+\"\\} null"));
        // The certify call is the newest, so it follows the login report.
        assertTrue(last(calls), last(calls).startsWith("certify letv"));
        host.reLogin(activity);
        // The switch call is second-newest, just before the call made by the new login.
        assertEquals("switch", calls.get(calls.size() - 2));
        assertNotEquals(first, host.last("login"));
        // Index 2 of the space-split login line is the Letv user id, reused in the pay check.
        String letvUserId = host.last("login").split(" ")[2];

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        assertTrue(last(calls), last(calls).matches("pay 6 KKK7-r1-\\d+ " + letvUserId + " 6060钻石"));
        LeGameSDK.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        host.channel.controlFlow(activity, true);
        // controlFlow true sends a resume call to the SDK.
        assertEquals("resume", last(calls));
        host.exit(activity);
        assertEquals("exit 0 退出成功", host.last("exit"));
    }

    @Test
    public void lewan() throws Exception {
        List<String> calls = LwService.getInstance().calls;
        FuseCore host = host(LewanChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        // The user id is 1001, a dash and digits; the JSON carries app_id, a code and channelId.
        assertTrue(first, first.matches("login 0 1001-\\d+  \\{\"app_id\":\"1001\",\"code\":\"code-1001-\\d+\".*\"channelId\":\"1001\"\\} null"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));
        // The expected strings rely on the code being "code-" plus the user id, e.g. user 1001-4
        // gives code-1001-4.
        String code = "code-" + host.channel.getUserId();

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The pay call carries that code after the order id.
        assertTrue(last(calls), last(calls).matches("pay 6 KKK7-r1-\\d+ " + code));
        LwService.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        // Entering a server is reported on a thread of the channel's own.
        host.channel.roleLogin(activity, role());
        // Waits for the role call from the channel's thread; the server call is checked after it
        // has arrived.
        awaitCall(calls, "role " + code + " hero 10");
        assertTrue(calls.contains("server " + code + " 7"));
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        host.channel.controlFlow(activity, true);
        // controlFlow true shows the round view; its state is read from RoundView.
        assertEquals("shown", RoundView.getInstance(activity).state);
        host.exit(activity);
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }
}
