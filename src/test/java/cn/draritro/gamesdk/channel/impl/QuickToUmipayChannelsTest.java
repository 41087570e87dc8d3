/*
 * Drives each channel adapter through a FuseCore host in the same order: init, login, relogin, an
 * unpaid then a paid charge, role events, pause or resume, and exit. Each step is checked against
 * the host's last result of that kind and against what the channel's SDK class recorded. Every SDK
 * class keeps a static paid flag. While the flag is false a charge ends in "pay -2", and after
 * setPaid(true) it ends in "pay 0". Role reports sent on background threads are awaited by polling
 * against a five-second deadline. host, charge, role, last, running and exitWithoutEndingProcess
 * are inherited from ChannelTestBase.
 */
package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.draritro.gamesdk.fuse.FuseCore;

import com.quicksdk.Payment;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.sdklm.shoumeng.sdk.game.ShouMengSDKManager;
import com.sogou.game.sdk.SogouGamePlatform;
import com.shiyue.game.common.Syyx;
import com.shiyue.game.config.AppConfig;
import com.ss.android.common.applog.TeaAgent;
import com.sqwan.msdk.SQwanCore;
import com.squirrel.sdk.Squirrel;
import com.u8.sdk.U8SDK;
import com.u8.sdk.platform.U8Platform;
import com.wett.cooperation.container.TTSDKV2;

import net.ouwan.umipay.android.api.UmipayFloatMenu;
import net.ouwan.umipay.android.api.UmipaySDKManager;

/**
 * Quick (el), 37, Shiyue, ShouMeng, Sogou, Squirrel (mushao), TT, U8 (qf) and Umipay played through
 * the fuse-core stand-in.
 */
public class QuickToUmipayChannelsTest extends ChannelTestBase {

    /**
     * The paid flags are static and shared by every test method, so each one is cleared after
     * every test. Without this, a test run after another would see its first charge succeed and
     * its "pay -2" assertion would fail.
     */
    @After
    public void unpay() {
        Payment.setPaid(false);
        SQwanCore.setPaid(false);
        Syyx.setPaid(false);
        ShouMengSDKManager.setPaid(false);
        SogouGamePlatform.setPaid(false);
        Squirrel.setPaid(false);
        TTSDKV2.setPaid(false);
        U8Platform.setPaid(false);
        UmipaySDKManager.setPaid(false);
    }

    /**
     * Unlike the other tests this one never calls login itself: the anonymous host starts the
     * login from inside the init callback.
     */
    @Test
    public void quick() throws Exception {
        // A game that logs in as soon as init succeeds.
        FuseCore host = new FuseCore(QuickSdkChannel.class.getName(), RuntimeEnvironment.getApplication()) {
            @Override
            public void initOnFinish(int code, String msg) {
                // super runs before login so the host's own init handling, which the "init"
                // assertion below reads, is done before the login begins.
                super.initOnFinish(code, msg);
                login(activity);
            }
        };
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        String first = host.last("login");
        // The login result reads "login <code> <user id> ...", and its JSON part must carry this
        // channel's channel_code of 9.
        assertTrue(first, first.startsWith("login 0 10086-"));
        assertTrue(first, first.contains("\"channel_code\":9"));
        host.reLogin(activity);
        // A relogin has to produce a new login result; if it only replayed the first sign-in, the
        // two strings would match.
        assertNotEquals(first, host.last("login"));

        // Without a role the channel only asks for one.
        host.pay(activity, charge());
        assertNull(host.last("pay"));
        host.channel.roleLogin(activity, role());
        host.pay(activity, charge());
        // role() was reported above, so the charge now reaches Payment. With the paid flag still
        // false the result is -2.
        assertEquals("pay -2", host.last("pay"));
        // The order's price is the 6 that charge() asks for, passed on as a double.
        assertEquals(6.0, Payment.getInstance().lastOrder.price, 0);
        Payment.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleCreate(activity, role());
        assertTrue(User.getInstance().lastRoleCreated);
        host.channel.roleLevelUpdate(activity, role());
        assertEquals("10", User.getInstance().lastRole.fields.get("GameUserLevel"));
        ((QuickSdkChannel) host.channel).onResume(activity);
        assertEquals("resume", last(Sdk.getInstance().calls));
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }

    @Test
    public void sqwan() throws Exception {
        FuseCore host = host(SQwanChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.contains("\"token\":\"sq"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        // The live list is kept so later SDK calls can be read from it without fetching the
        // instance again.
        List<String> calls = SQwanCore.getInstance().calls;
        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The SDK's pay call records the order id (KKK + server 7 + role r1 + a numeric suffix),
        // amount 6, 10, and the callback info cb-1.
        assertTrue(last(calls), last(calls).matches("pay KKK7-r1-\\d+ 6 10 cb-1"));
        SQwanCore.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleCreate(activity, role());
        assertEquals("create role 7", last(calls));
        // Role login is sent from a thread of its own.
        host.channel.roleLogin(activity, role());
        // The deadline gives the role thread up to five seconds, and the loop checks every 20 ms
        // whether its call has landed.
        long end = System.currentTimeMillis() + 5000;
        while (!calls.contains("role 7 r1 10") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // This runs after the loop, so a thread that never reported fails here rather than hanging
        // the test.
        assertTrue(calls.contains("role 7 r1 10"));
        host.channel.roleLevelUpdate(activity, role());
        host.exit(activity);
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }

    @Test
    public void shiyue() throws Exception {
        FuseCore host = host(ShiyueChannelImpl.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        // Init must hand the analytics agent its configuration string.
        assertEquals("kkkgame shiyue 164001", TeaAgent.config);
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 sy"));
        assertTrue(first, first.contains("-landscape\""));
        // After login the channel's user id, and the id given to TeaAgent, are both the account id
        // held in AppConfig.
        assertEquals(AppConfig.Account_id, host.channel.getUserId());
        assertEquals(AppConfig.Account_id, TeaAgent.userUniqueId);
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        // The SDK reports no failed pay.
        host.pay(activity, charge());
        assertNull(host.last("pay"));
        // Syyx records the amount as the string "6.0". On failure no pay result reaches the host,
        // which is why "pay" stayed null.
        assertEquals("6.0", Syyx.lastPayment.amount);
        Syyx.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleCreate(activity, role());
        // The role events map to Syyx codes 301 (create), 302 (login) and 303 (level) in turn.
        // Each one carries server 7, role r1 and the account id.
        assertEquals("301 7 r1 " + AppConfig.Account_id, last(Syyx.calls));
        host.channel.roleLogin(activity, role());
        assertEquals("302 7 r1 " + AppConfig.Account_id, last(Syyx.calls));
        host.channel.roleLevelUpdate(activity, role());
        assertEquals("303 7 r1 " + AppConfig.Account_id, last(Syyx.calls));
        // The event count is taken before onResume so the next assertion proves that exactly one
        // analytics event was added.
        int resumes = TeaAgent.events.size();
        ((ShiyueChannelImpl) host.channel).onResume(activity);
        assertEquals(resumes + 1, TeaAgent.events.size());
        assertEquals("resume", last(Syyx.calls));

        // On "exit" the channel reports the quit and ends the process.
        assertEquals("exit 0", exitWithoutEndingProcess(host));
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }

    @Test
    public void shouMeng() throws Exception {
        FuseCore host = host(ShouMengChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        // The SDK instance is fetched after init so its calls list holds what init and login
        // recorded.
        ShouMengSDKManager sdk = ShouMengSDKManager.getInstance(activity);
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.contains("\"platform_api_version\":2"));
        // A successful login ends by showing the float menu.
        assertEquals("float true", last(sdk.calls));
        // The game's own logout before a relogin is not reported as a switch.
        host.reLogin(activity);
        assertNull(host.last("relogin"));
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // ShouMeng takes the money as the int 6. The server id 7 is sent as JSON in extStr.
        assertEquals(6, sdk.lastPayment.money);
        assertEquals("{\"serverId\":\"7\"}", sdk.lastPayment.extStr);
        ShouMengSDKManager.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        // roleCreate is the last call made, so its record (server 7, the role's name and a number)
        // is the newest entry.
        assertEquals("role 7 hero 1700000000", last(sdk.calls));
        host.channel.roleLevelUpdate(activity, role());
        // controlFlow with false is passed to the SDK as a pause.
        host.channel.controlFlow(activity, false);
        assertEquals("pause", last(sdk.calls));
        host.exit(activity);
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }

    @Test
    public void sogou() throws Exception {
        FuseCore host = host(SogouChannel.class);
        // This is the only test here that passes false as init's second argument.
        host.init(activity, false);
        assertEquals("init 0 初始化成功", host.last("init"));
        SogouGamePlatform sdk = SogouGamePlatform.getInstance();
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 1001"));
        // The login result's last field is the string "null".
        assertTrue(first, first.endsWith(" null"));
        assertEquals("shown", sdk.floatMenu.state);
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // Sogou's pay records the product name, amount 6 and callback cb-1.
        assertEquals("60钻石 6 cb-1", sdk.lastPay);
        SogouGamePlatform.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        // Passing false to controlFlow hides the float menu that login showed.
        host.channel.controlFlow(activity, false);
        assertEquals("hidden", sdk.floatMenu.state);
        host.exit(activity);
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }

    @Test
    public void squirrel() throws Exception {
        FuseCore host = host(SquirrelChannelImpl.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        // The login reaches the game through the real-name listener's hand-off.
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.contains("\"UserCode\":\"1001-"));
        assertTrue(first, first.contains("\"Age\":\"\""));
        host.reLogin(activity);
        // A relogin first logs the SDK out, and no "relogin" result is sent to the host.
        assertEquals("logout", last(Squirrel.calls));
        assertNull(host.last("relogin"));
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // Squirrel's order price is in hundredths: 6 × 100 = 600.
        assertEquals(600, Squirrel.lastOrder.totalPrice);
        Squirrel.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        // Role reports are sent from threads of their own.
        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        long end = System.currentTimeMillis() + 5000;
        // Three separate threads send the same report, so the loop waits until the string appears
        // three times.
        while (Collections.frequency(Squirrel.calls, "report 7 r1 10") < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(3, Collections.frequency(Squirrel.calls, "report 7 r1 10"));
        // Each report's thread ends once the report is sent.
        while (running("RoleReportTask") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse(running("RoleReportTask"));
        host.channel.controlFlow(activity, true);
        assertEquals("show toolbar", last(Squirrel.calls));
        host.exit(activity);
        // "exit game" means the channel leaves the exit confirmation to the game.
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
    }

    @Test
    public void tt() throws Exception {
        FuseCore host = host(TTChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        TTSDKV2 sdk = TTSDKV2.getInstance();
        host.login(activity);
        String first = host.last("login");
        // The login result's user id starts with the SDK's game id followed by a dash.
        assertTrue(first, first.startsWith("login 0 " + sdk.getGameId() + "-"));
        host.reLogin(activity);
        assertNull(host.last("relogin"));
        assertNotEquals(first, host.last("login"));

        // Each role report asks the host for the channel's server id first, then reports on a thread of its own.
        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        long end = System.currentTimeMillis() + 5000;
        while (!sdk.calls.containsAll(Arrays.asList("role enter 7 r1 10", "role create 7 r1 10", "role upgrade 7 r1 10"))
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(sdk.calls.contains("role enter 7 r1 10"));
        assertTrue(sdk.calls.contains("role create 7 r1 10"));
        assertTrue(sdk.calls.contains("role upgrade 7 r1 10"));

        host.pay(activity, charge());
        // An order result is recorded before the pay result, and its id uses server 7 and role r1.
        assertTrue(host.last("order").startsWith("order 0 KKK7-r1-"));
        assertEquals("pay -2", host.last("pay"));
        assertEquals(7, sdk.lastPay.serverId);
        // Only the timestamp's length, 32 characters, is checked.
        assertEquals(32, sdk.lastPay.ts.length());
        TTSDKV2.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        // true shows the float again.
        host.channel.controlFlow(activity, true);
        assertEquals("show float", last(sdk.calls));
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }

    @Test
    public void u8() throws Exception {
        FuseCore host = host(U8Channel.class);
        host.init(activity, true);
        // U8's init message differs from the other channels'.
        assertEquals("init 0 SDK初始化成功", host.last("init"));
        U8Platform sdk = U8Platform.getInstance();
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.contains("\"token\":\"token-"));
        // A relogin is a logout, after which the channel signs in again.
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        host.channel.roleCreate(activity, role());
        // The extra-data types are 2 for create, 3 for login and 4 for level-up, each followed by
        // server 7, role r1 and level 10.
        assertEquals("2 7 r1 10", last(sdk.extraData));
        host.channel.roleLogin(activity, role());
        assertEquals("3 7 r1 10", last(sdk.extraData));
        host.channel.roleLevelUpdate(activity, role());
        assertEquals("4 7 r1 10", last(sdk.extraData));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        assertEquals(6, sdk.lastPay.price);
        U8Platform.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        ((U8Channel) host.channel).onResume(activity);
        // The resume goes to U8SDK, not to U8Platform.
        assertEquals("resume", last(U8SDK.getInstance().calls));
        host.exit(activity);
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
    }

    @Test
    public void umipay() throws Exception {
        FuseCore host = host(UmipayChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 2882303761-"));
        // The float menu is shown as soon as login succeeds.
        assertEquals("shown", UmipayFloatMenu.getInstance().state);
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // payMoney is the int 6.
        assertEquals(6, UmipaySDKManager.lastPayment.payMoney);
        UmipaySDKManager.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        // Role login is sent from a thread of its own.
        host.channel.roleLogin(activity, role());
        long end = System.currentTimeMillis() + 5000;
        // The role string begins with 1, the type recorded for a role login.
        while (!UmipaySDKManager.roles.contains("1 7 r1 10") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(UmipaySDKManager.roles.contains("1 7 r1 10"));
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        // false hides the float menu again.
        host.channel.controlFlow(activity, false);
        assertEquals("hidden", UmipayFloatMenu.getInstance().state);
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }

}
