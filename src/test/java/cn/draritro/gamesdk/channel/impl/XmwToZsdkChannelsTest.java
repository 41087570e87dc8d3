/*
 * Drives nine payment and login channels (Xmw, YY, YinHu, Yixin, YL, Yuewan, YW, Zhangyue, Zsdk)
 * through the same FuseCore flow and checks what each records. Each test builds a host for one
 * channel class and steps through it in a fixed order: init, login, reLogin, an unpaid pay, a paid
 * pay, role events, lifecycle calls, then exit. After each step it reads the host's last result of
 * a given kind or the SDK class's recorded calls. The SDK classes keep their paid flags and call
 * lists in static state shared by all tests. The @After method clears the paid flags so each test
 * starts unpaid.
 */
package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;

import cn.draritro.gamesdk.fuse.FuseCore;

import com.game.sdk.GameSDKApi;
import com.songshu.sdk.UserExtraData;
import com.songshu.sdk.plugin.YinHuPay;
import com.songshu.sdk.plugin.YinHuUser;
import com.xmwsdk.control.XmwMatrix;
import com.yaoyue.release.YYReleaseSDK;
import com.ylwl.supersdk.api.YLSuperSDK;
import com.yw.game.bridge.YWGameSDK;
import com.zhangyue.game.ZyGameManager;
import com.zhangyue.pay.PayTask;
import com.zsdk.openapi.ZSDK;

import im.yixin.paysdk.api.YXPayApi;

/**
 * Xmw, YY, YinHu, Yixin, YL, Yuewan, YW, Zhangyue and Zsdk played through the fuse-core stand-in.
 */
public class XmwToZsdkChannelsTest extends ChannelTestBase {

    @After
    public void unpay() {
        // The paid flags are static and outlive a test; without this reset, the first pay of a
        // later test in the same run would answer "pay 0" instead of "pay -2".
        XmwMatrix.setPaid(false);
        YYReleaseSDK.setPaid(false);
        YinHuPay.setPaid(false);
        YXPayApi.setPaid(false);
        YLSuperSDK.setPaid(false);
        GameSDKApi.setPaid(false);
        YWGameSDK.setPaid(false);
        PayTask.setPaid(false);
        ZSDK.setPaid(false);
    }

    /** Waits up to 5 s for a result other than the given one, which channel code reports from its own thread. */
    private static String awaitResult(FuseCore host, String kind, String previous) throws InterruptedException {
        // Polls every 50 ms, at most 100 times, so about 5 s. It stops once the host has a result
        // of this kind that is non-null and differs from previous. With previous null, any result
        // ends the wait.
        for (int i = 0; i < 100 && (host.last(kind) == null || host.last(kind).equals(previous)); i++) {
            Thread.sleep(50);
        }
        // If the loop timed out still holding previous, this fails the test and does not return a
        // stale result.
        assertNotEquals(previous, host.last(kind));
        return host.last(kind);
    }

    @Test
    public void xmw() throws Exception {
        FuseCore host = host(XmwChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        // The login result carries a code that starts with the app's package name followed by a
        // dash.
        assertTrue(first, first.contains("\"code\":\"" + activity.getPackageName() + "-"));
        // The host's answer (message 200) hands the channel its access token.
        idle();
        XmwChannel channel = (XmwChannel) host.channel;
        assertEquals(32, channel.accessToken.length());
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        // The same XmwMatrix instance records lastPay and calls for the rest of this test.
        XmwMatrix sdk = XmwMatrix.getInstance();
        host.pay(activity, charge());
        // role() supplies server 7, role r1 and level 10, which show up here in the order id
        // "KKK7-r1-" and below in call records such as "role 7 r1 10".
        assertTrue(host.last("order").startsWith("order 0 KKK7-r1-"));
        assertEquals("pay -2", host.last("pay"));
        assertEquals(32, sdk.lastPay.purchaseSerial.length());
        // appExt1 joins the channel tag and the app's order id with "||", e.g. "xmw_3001||"
        // followed by sdk.lastPay.appOrderId.
        assertEquals("xmw_3001||" + sdk.lastPay.appOrderId, sdk.lastPay.appExt1);
        XmwMatrix.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        // roleLogin records "role", and roleLevelUpdate below records "uprole"; roleCreate's
        // record is not checked.
        assertEquals("role 7 r1 10", last(sdk.calls));
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        assertEquals("uprole 7 r1 10", last(sdk.calls));
        channel.onResume(activity);
        // onResume records "float show" followed by one more call, so the float entry is second
        // from last.
        assertEquals("float show", sdk.calls.get(sdk.calls.size() - 2));
        channel.onPause(activity);
        assertEquals("pause", last(sdk.calls));
        host.exit(activity);
        assertEquals("exit 0 退出", host.last("exit"));
    }

    @Test
    public void yy() throws Exception {
        FuseCore host = host(YYChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 yy"));
        // The third space-separated field of the login result, e.g. "yy…" in "login 0 yy…", is the
        // user id the channel keeps.
        assertEquals(first.split(" ")[2], ((YYChannel) host.channel).userId);
        // A switch logs out through the SDK, whose logout answer signs in again.
        YYReleaseSDK sdk = YYReleaseSDK.getInstance();
        host.reLogin(activity);
        // The logout records three ones; the sign-in that follows it gives a new login result.
        assertEquals("logout 1 1 1", sdk.calls.get(sdk.calls.size() - 1));
        assertNotEquals(first, host.last("login"));

        host.channel.roleLogin(activity, role());
        assertEquals("enter 7 r1 10", last(sdk.calls));
        host.channel.roleCreate(activity, role());
        assertEquals("create role 7 r1 10", last(sdk.calls));
        host.channel.roleLevelUpdate(activity, role());
        assertEquals("level 7 r1 10", last(sdk.calls));

        // The order's sign goes with the pay request.
        host.pay(activity, charge());
        assertTrue(host.last("order").startsWith("order 0 KKK7-r1-"));
        assertEquals("pay -2", host.last("pay"));
        // The sign the host's order returns is 32 characters and is passed to the SDK unchanged.
        // The product id is "cp60".
        assertEquals(32, sdk.lastPay.sign.length());
        assertEquals("cp60", sdk.lastPay.productId);
        YYReleaseSDK.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        ((YYChannel) host.channel).onResume(activity);
        assertEquals("resume", last(sdk.calls));
        // The SDK's exit only lets its resources go; the game still shows its own dialog.
        host.exit(activity);
        List<String> results = host.results();
        // exit leaves two results. The SDK's exit is second from last and the game's own dialog is
        // last.
        assertEquals("exit 0 退出游戏", results.get(results.size() - 2));
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
    }

    @Test
    public void yinHu() throws Exception {
        FuseCore host = host(YinHuChannel.class);
        // YinHu is initialised with false where the other channels here use true.
        host.init(activity, false);
        assertEquals("init 0 init ok", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        // Expected format: a numeric id, an "ss"-prefixed name, a JSON token object and a literal
        // "null" as the last field.
        assertTrue(first, first.matches("login 0 \\d+ ss\\d+ \\{\"token\":\"token\\d+\"\\} null"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));
        // switchingAccount is set only while the switch runs and is back to false once the new
        // login has been reported.
        assertEquals(false, ((YinHuChannel) host.channel).switchingAccount);

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // YinHu receives the price as 6. Zsdk receives the same charge() as 600.
        assertEquals(6, YinHuPay.getInstance().lastPay.price);
        YinHuPay.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        List<UserExtraData> reports = YinHuUser.getInstance().reports;
        host.channel.roleCreate(activity, role());
        host.channel.roleLogin(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        // Three role events have been reported, and after roleLevelUpdate the newest report has
        // dataType 4 and server 7.
        assertEquals(4, reports.get(reports.size() - 1).dataType);
        assertEquals(7, reports.get(reports.size() - 1).serverID);
        // A confirmed quit reports the last role as leaving (type 5).
        host.exit(activity);
        assertEquals("exit 0 exit", host.last("exit"));
        assertEquals(5, reports.get(reports.size() - 1).dataType);
    }

    @Test
    public void yixin() throws Exception {
        FuseCore host = host(YixinChannel.class);
        host.init(activity, true);
        idle();
        // The init result only arrives after the main thread's posts run, so idle() comes first.
        assertEquals("init 0 SDK初始化成", host.last("init"));
        YixinChannel channel = (YixinChannel) host.channel;
        // The channel takes gameId from the activity's package name.
        assertEquals(activity.getPackageName(), channel.gameId);
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.contains("\"access_token\":\"yx-"));
        // The game's switch logs out first; the SDK's logout answer signs in again.
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));
        // loggingOut is cleared once the logout answer has triggered the new sign-in.
        assertEquals(false, channel.loggingOut);

        // The order answer gives the trade id and pay page the pay call uses.
        host.pay(activity, charge());
        assertTrue(host.last("order").startsWith("order 0 KKK7-r1-"));
        assertEquals("pay -2", host.last("pay"));
        // The trade id and gate URL come from the order answer; the URL carries the order id after
        // "order_id=".
        assertEquals(32, YXPayApi.lastTrade.id.length());
        assertTrue(YXPayApi.lastTrade.gateUrl.startsWith("http://127.0.0.1/pay?order_id=KKK7-r1-"));
        YXPayApi.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        // The exit listener takes the SDK's Boolean answer (it took an Object, which overrode nothing).
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }

    @Test
    public void yl() throws Exception {
        FuseCore host = host(YlChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.contains("\"pid\":\"yl_pid_5001\""));
        host.reLogin(activity);
        assertEquals("logout", last(YLSuperSDK.calls));
        String second = host.last("login");
        assertNotEquals(first, second);
        // A switch from the SDK's own window reports a relogin; the game's reLogin that follows is skipped once.
        YLSuperSDK.logoutCallBack.onSwitch();
        assertEquals("relogin 1 切换成功", host.last("relogin"));
        host.reLogin(activity);
        // The login result is still the second one, which shows this reLogin did not sign in
        // again.
        assertEquals(second, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The pay request's username is the third field of the second login result.
        assertEquals(second.split(" ")[2], YLSuperSDK.lastPay.username);
        // The amount is 6 here too, so YL passes charge()'s amount unscaled.
        assertEquals(6, YLSuperSDK.lastPay.amount);
        YLSuperSDK.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        host.channel.roleLogin(activity, role());
        // awaitCall, from ChannelTestBase, is used for this check rather than a direct last(); the
        // role report carries the name "hero".
        awaitCall(YLSuperSDK.calls, "role 7 r1 hero 10");
        host.exit(activity);
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }

    @Test
    public void yuewan() throws Exception {
        FuseCore host = host(YuewanChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 yw"));
        host.reLogin(activity);
        String second = host.last("login");
        assertNotEquals(first, second);

        // The order's sign and the signed-in user go with the pay request.
        GameSDKApi sdk = GameSDKApi.getInstance(activity);
        host.pay(activity, charge());
        assertTrue(host.last("order").startsWith("order 0 KKK7-r1-"));
        // An unpaid Yuewan charge reports -1, where the other channels here report -2.
        assertEquals("pay -1", host.last("pay"));
        assertEquals(32, sdk.lastPay.get("sign").length());
        // uId is the third field of the second login result, so pay uses the user from after the
        // switch.
        assertEquals(second.split(" ")[2], sdk.lastPay.get("uId"));
        GameSDKApi.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleCreate(activity, role());
        // Yuewan role reports carry a type: 1 after roleCreate, 4 after roleLevelUpdate, and 5 on
        // exit below.
        assertEquals("role 1 7 r1 10", last(sdk.calls));
        host.channel.roleLogin(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        assertEquals("role 4 7 r1 10", last(sdk.calls));
        host.channel.controlFlow(activity, true);
        // controlFlow(true) shows the float; YW's controlFlow(false) further down records "pause".
        assertEquals("float show", last(sdk.calls));
        // A quit reports the role leaving; the channel also lets the game show its own dialog.
        host.exit(activity);
        assertEquals("role 5 7 r1 10", last(sdk.calls));
        List<String> results = host.results();
        // The SDK's exit result is second from last; the last result is left to the game.
        assertEquals("exit 0 退出游戏", results.get(results.size() - 2));
    }

    @Test
    public void yw() throws Exception {
        FuseCore host = host(YwGameChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.contains("{\"accessToken\":\"yw-1001-"));
        host.reLogin(activity);
        assertEquals("logout", last(YWGameSDK.calls));
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The charge record holds server 7, amount 6 and the order id.
        assertTrue(last(YWGameSDK.calls).startsWith("charge 7 6 KKK7-r1-"));
        YWGameSDK.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        host.channel.roleLogin(activity, role());
        // roleLogin is the last role call, and it reports the server with the channel's user id.
        assertEquals("server 7 " + host.channel.getUserId(), last(YWGameSDK.calls));
        host.channel.controlFlow(activity, false);
        assertEquals("pause", last(YWGameSDK.calls));
        host.exit(activity);
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
    }

    @Test
    public void zhangyue() throws Exception {
        FuseCore host = host(ZhangyueChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        // The login is reported from the channel's token thread, which then starts the game manager.
        host.login(activity);
        // Waits for the first login result of any value, since it is reported from another thread.
        String first = awaitResult(host, "login", null);
        assertTrue(first, first.startsWith("login 0 zy1001-"));
        ZhangyueChannel channel = (ZhangyueChannel) host.channel;
        awaitCall(ZyGameManager.getInstance().calls, "event ByStart");
        // The game manager is initialised with id 1001 and the uid the channel got at login.
        assertTrue(ZyGameManager.getInstance().calls.contains("init 1001 " + channel.uid));
        host.reLogin(activity);
        // Passing the first result makes the wait last until a different login has been reported.
        assertNotEquals(first, awaitResult(host, "login", first));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The order string holds JSON embedded as escaped text, so the key and its quotes show up
        // backslash-escaped.
        assertTrue(PayTask.lastOrder, PayTask.lastOrder.contains("open_uid\\\":\\\"" + channel.uid));
        // A paid order has no answer from the SDK.
        PayTask.setPaid(true);
        // Records the result count before a paid charge. An equal count after it shows no pay
        // result was reported.
        int results = host.results().size();
        host.pay(activity, charge());
        assertEquals(results, host.results().size());

        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        channel.onResume(activity);
        assertEquals("resume 1001 " + channel.uid, last(ZyGameManager.getInstance().calls));
        host.exit(activity);
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
    }

    @Test
    public void zsdk() throws Exception {
        FuseCore host = host(ZsdkChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 zsdk"));
        // The game's switch logs out; the SDK's logout answer signs in again.
        ZSDK sdk = ZSDK.getInstance();
        host.reLogin(activity);
        assertEquals("logout", last(sdk.calls));
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // cpInfo joins the channel tag and the order id with "||", as Xmw's appExt1 does.
        assertEquals("zhile_7001||" + sdk.lastOrder.orderId, sdk.lastOrder.cpInfo);
        // Zsdk takes the amount as 600, 100 times the 6 that YinHu and YL receive for the same
        // charge().
        assertEquals(600, sdk.lastOrder.amount);
        ZSDK.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        // Zsdk role reports carry type 1 after roleLogin and type 2 after roleLevelUpdate;
        // roleCreate's record is not checked.
        assertEquals("role 1 7 r1 10", last(sdk.calls));
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        assertEquals("role 2 7 r1 10", last(sdk.calls));
        ((ZsdkChannel) host.channel).onStop(activity);
        assertEquals("stop", last(sdk.calls));
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }
}
