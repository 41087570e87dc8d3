/*
 * Drives nine channel classes through a FuseCore host, one test each, in a fixed order: init,
 * login, account switch, pay before and after the SDK is told to succeed, role reports, lifecycle
 * calls and exit. Results come back as strings such as "login 0 <uid> ..." read with
 * host.last(kind), and each SDK class keeps a list of the calls the channel made on it, which the
 * tests inspect. Whether a payment succeeds is set with setPaid on the SDK classes, so unpay
 * clears it after each test. Some channels answer on their own threads, so await and awaitNew poll
 * with a time limit instead of reading once.
 */
package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.fuse.FuseCore;
import cn.draritro.tools.encryption.Md5Utils;

import cn.m4399.operate.OperateCenter;

import com.anfeng.pay.AnFengSDK;
import com.anzhi.sdk.middle.manage.AnzhiSDK;
import com.bsgamesdk.android.BSGameSdk;
import com.bsgamesdk.android.dc.DataCollect;
import com.chsdk.api.CHSdk;
import com.coolcloud.uac.android.api.Coolcloud;
import com.downjoy.Downjoy;
import com.shunwang.bluestack.open.BSGameSDK;
import com.shunwang.bluestack.open.PayData;
import com.traceless.gamesdk.TracelessGamesApi;
import com.yulong.android.paysdk.api.CoolpayApi;

/**
 * AnFeng, Anzhi, BiliBili, BlueStacks, CH, 4399, 99you, Coolpad and Dangle played through the
 * fuse-core stand-in.
 */
public class AnFengToDangleChannelsTest extends ChannelTestBase {

    /**
     * setPaid is called on the SDK classes rather than on an instance, so a true left by one test
     * would make the first payment of the next test succeed; clearing it after every test keeps
     * each test's "pay -2 then pay 0" order valid.
     */
    @After
    public void unpay() {
        AnFengSDK.setPaid(false);
        AnzhiSDK.setPaid(false);
        BSGameSdk.setPaid(false);
        BSGameSDK.setPaid(false);
        CHSdk.setPaid(false);
        OperateCenter.setPaid(false);
        TracelessGamesApi.setPaid(false);
        CoolpayApi.setPaid(false);
        Downjoy.setPaid(false);
    }

    /** Waits (at most 5 s) until the list holds an entry starting with the text; channel threads write it. */
    private static String await(List<String> calls, String start) throws InterruptedException {
        // 500 rounds of 10 ms give the 5 s limit; a match found on the first round returns at
        // once.
        for (int i = 0; i < 500; i++) {
            // The channel thread appends to the same list, so the snapshot is taken while holding
            // its lock; iterating the live list could throw on a concurrent add.
            synchronized (calls) {
                for (String call : new ArrayList<String>(calls)) {
                    if (call.startsWith(start)) {
                        return call;
                    }
                }
            }
            // Sleeping outside the synchronized block lets the channel thread take the lock and
            // write in the meantime.
            Thread.sleep(10);
        }
        // The message prints the whole list so a failing test shows which calls did arrive.
        throw new AssertionError("no " + start + " in " + calls);
    }

    /** Waits (at most 5 s) for a result of this kind other than the one given; channel threads report it. */
    private static String awaitNew(FuseCore host, String kind, String old) throws InterruptedException {
        // Same 5 s limit as await; passing null as old accepts the first result of any value,
        // passing an earlier result waits for a different one.
        for (int i = 0; i < 500; i++) {
            // Results posted to the main looper reach the host only when the looper runs, so each
            // round runs it before reading.
            idle();
            String last = host.last(kind);
            if (last != null && !last.equals(old)) {
                return last;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no new " + kind + " after " + old);
    }

    @Test
    public void anFeng() throws Exception {
        // A new host and channel per test; the activity and the cleared user id come from the base
        // class's setup.
        FuseCore host = host(AnFengChannel.class);
        host.init(activity, true);
        // The channel's init message is carried into the result text after the code, here code 0.
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        // The login result reads "login <code> <uid> ...", so the uid is the third word, as the
        // later tests use it.
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 af"));
        // The login data the channel hands on is JSON and must carry the configured app id.
        assertTrue(first, first.contains("\"app_id\":\"3001\""));
        host.reLogin(activity);
        // A switch must log in a different user, so the new login result text differs from the
        // first.
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        // With payment not enabled the channel reports code -2; the SDK call itself is still made
        // and recorded.
        assertEquals("pay -2", host.last("pay"));
        // The amount 600 from charge() is passed as 6.00, and the notify address is the one
        // charge() sets.
        assertTrue(await(AnFengSDK.calls, "pay KKK7-r1-").endsWith(" 6.00 6060钻石 http://127.0.0.1/notify"));
        AnFengSDK.setPaid(true);
        host.pay(activity, charge());
        // After setPaid(true) the same request reports code 0.
        assertEquals("pay 0", host.last("pay"));

        // The three role reports are written from a channel thread, so each is awaited rather than
        // read from the end of the list.
        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        // The enter-game record lists role(): role id, name, level 10, server 7 and server name
        // s7.
        await(AnFengSDK.calls, "role ENTER_GAME r1 hero 10 7 s7");
        await(AnFengSDK.calls, "role CREATE_ROLE r1");
        await(AnFengSDK.calls, "role ROLE_LEVELUP r1");
        ((AnFengChannel) host.channel).onResume(activity);
        // onResume is forwarded to the SDK and recorded there.
        await(AnFengSDK.calls, "onResume");
        host.exit(activity);
        // Exit is answered by the channel itself with code 0, not handed to the game.
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }

    @Test
    public void anzhi() throws Exception {
        // Anzhi answers login on another thread, hence awaitNew instead of host.last.
        FuseCore host = host(AnzhiChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = awaitNew(host, "login", null);
        assertTrue(first, first.contains("\"cptoken\":\"anzhi-"));
        // A callback fed code 500 with "cancel" by hand shows that a cancelled login ends as
        // "login -1".
        new AnzhiGameCallback((AnzhiChannel) host.channel, host).callBack(0, "{\"code\":500,\"codeDesc\":\"cancel\"}");
        assertEquals("login -1", host.last("login"));
        List<String> calls = AnzhiSDK.getInstance().calls;
        // After the cancel the channel calls the SDK so that a "pop true" record appears.
        await(calls, "pop true");
        host.reLogin(activity);
        // Passing the first result to awaitNew makes it wait for the switched user's login.
        assertNotEquals(first, awaitNew(host, "login", first));

        host.pay(activity, charge());
        // As with the other channels, -2 before payment is enabled and 0 after.
        assertEquals("pay -2", host.last("pay"));
        AnzhiSDK.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        // The role report is JSON and maps role()'s server id 7 to gameAreaId.
        assertTrue(await(calls, "role ").contains("\"gameAreaId\":\"7\""));
        host.channel.controlFlow(activity, true);
        // controlFlow(true) records onResume synchronously, so the last entry is read directly
        // without waiting.
        assertEquals("onResume", calls.get(calls.size() - 1));
        host.exit(activity);
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }

    @Test
    public void biliBili() throws Exception {
        // BiliBili answers synchronously, so results are read right after each call.
        FuseCore host = host(BiliBiliChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.contains("\"merchant_id\":\"51\""));
        // Third word of "login 0 <uid> ..." is the uid.
        String firstUid = first.split(" ")[2];
        // The switch clears the signed-in user itself; the game then sees the new user.
        host.reLogin(activity);
        String second = host.last("login");
        assertNotEquals(first, second);
        // The channel's current user id is the switched user's, not the first one.
        assertEquals(second.split(" ")[2], host.channel.getUserId());
        assertNotEquals(firstUid, host.channel.getUserId());
        List<String> dc = DataCollect.getInstance().calls;
        // The data-collect init record ends with the new uid, so the switch re-reports the new
        // user.
        assertEquals("init 51 4001 382 " + second.split(" ")[2], dc.get(dc.size() - 1));

        // Pay waits for a role login; the SDK's answer goes to the log only (the server is told).
        List<String> calls = BSGameSdk.getInstance().calls;
        host.channel.roleLogin(activity, role());
        // roleLogin records the zone line, and the pay that follows relies on this role being set.
        assertEquals("zone 382 s382 r1 hero", calls.get(calls.size() - 1));
        host.channel.roleCreate(activity, role());
        assertEquals("create hero r1", calls.get(calls.size() - 1));
        host.pay(activity, charge());
        // Pay first gets an order from the server; its result carries the order id, whose prefix
        // KKK7-r1- lines up with charge()'s server 7 and role r1.
        assertTrue(host.last("order").startsWith("order 0 KKK7-r1-"));
        // No "pay" result is asserted here: the unpaid answer appears only as the SDK's last
        // record ending in " not paid".
        assertTrue(calls.get(calls.size() - 1), calls.get(calls.size() - 1).endsWith(" not paid"));
        BSGameSdk.setPaid(true);
        host.pay(activity, charge());
        // The paid record holds a number, the amount 600 unchanged, the order id, a 32-character
        // sign and "paid".
        assertTrue(calls.get(calls.size() - 1), calls.get(calls.size() - 1).matches("pay \\d+ 600 KKK7-r1-\\d+ \\w{32} paid"));

        ((BiliBiliChannel) host.channel).onResume(activity);
        // onResume makes the data collector record "online".
        assertEquals("online", dc.get(dc.size() - 1));
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }

    @Test
    public void blueStacks() throws Exception {
        FuseCore host = host(BlueStacksChannel.class);
        host.init(activity, true);
        assertEquals("init 0 SDK初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 bs1001-"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        // BlueStacks reports an unpaid charge as -1, not -2.
        assertEquals("pay -1", host.last("pay"));
        PayData payData = BSGameSDK.getInstance().lastPay;
        // The last PayData holds the amount 600 as the money string "6.0".
        assertEquals("6.0", payData.getOrder_money());
        // The extra field is "1001||" followed by the cp_order_no of the same request.
        assertEquals("1001||" + payData.get("cp_order_no"), payData.get("extra"));
        BSGameSDK.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.exit(activity);
        // BlueStacks leaves the exit box to the game, shown by the "exit game" result.
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
    }

    @Test
    public void ch() throws Exception {
        FuseCore host = host(CHSdkChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        // CH user ids start with "ch".
        assertTrue(first, first.startsWith("login 0 ch"));
        String firstUid = first.split(" ")[2];
        // The channel token stored for the game is "token-" plus the uid, e.g. uid ch5 gives
        // token-ch5.
        assertEquals("token-" + firstUid, CommonBackLoginInfo.getInstance().channelToken);
        // An account switch logs in again and hands on the new user's token too.
        host.reLogin(activity);
        // Third word of the new login result is the new uid.
        String second = host.last("login").split(" ")[2];
        assertNotEquals(firstUid, second);
        assertEquals("token-" + second, CommonBackLoginInfo.getInstance().channelToken);

        // Pay waits for a role login.
        host.channel.roleLogin(activity, role());
        // The enter record lists server 7, server name s7, role r1, name and level 10 from role().
        assertEquals("enter 7 s7 r1 hero 10", CHSdk.calls.get(CHSdk.calls.size() - 1));
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        // roleLevelUpdate is the last of the three reports and records name and level.
        assertEquals("level hero 10", CHSdk.calls.get(CHSdk.calls.size() - 1));
        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The pay record holds the order id, amount 6, count 60 and the product name from
        // charge().
        assertTrue(CHSdk.calls.get(CHSdk.calls.size() - 1).matches("pay KKK7-r1-\\d+ 6 60 60钻石"));
        CHSdk.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        ((CHSdkChannel) host.channel).onResume(activity);
        // onResume is the last SDK record after the resume call.
        assertEquals("onResume", CHSdk.calls.get(CHSdk.calls.size() - 1));
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }

    @Test
    public void channel4399() throws Exception {
        FuseCore host = host(Channel4399.class);
        host.init(activity, true);
        // Pay is tried before login on purpose.
        assertEquals("init 0 初始化成功", host.last("init"));
        // Before a sign-in the channel refuses to charge.
        host.pay(activity, charge());
        // With no user signed in the refusal arrives as a "charge" result with -1, and no "pay"
        // result is checked.
        assertEquals("charge -1 请先登录", host.last("charge"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 100100"));
        // A first login ends in " null"; the switched login later ends in " 1".
        assertTrue(first, first.endsWith(" null"));

        // A switch arrives through the SDK's global listener: the channel writes the new user
        // itself, and reports it again, as a switch, when the game shows the float.
        host.reLogin(activity);
        String second = host.last("login");
        // Third word is the switched user's uid, which must differ from the first.
        String uid = second.split(" ")[2];
        assertNotEquals(first.split(" ")[2], uid);
        CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
        assertEquals(uid, host.channel.getUserId());
        // The switch marks CommonBackLoginInfo as a changed user.
        assertTrue(info.isChangeUser);
        // Showing the float is what delivers the switch to the game as a login result.
        host.channel.controlFlow(activity, true);
        String switched = host.last("login");
        assertTrue(switched, switched.startsWith("login 0 " + uid + " nick-player"));
        // The switched login carries the player's ID-card state as 1 and ends in " 1".
        assertTrue(switched, switched.contains("\"idCardState\":1") && switched.endsWith(" 1"));
        host.channel.controlFlow(activity, true);
        // A second controlFlow(true) reports nothing new: the last login result is unchanged.
        assertEquals(switched, host.last("login"));
        assertEquals(uid, host.channel.getUserId());

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        List<String> calls = OperateCenter.getInstance().calls;
        // The recharge record holds amount 6, the order id and the product name.
        assertTrue(calls.get(calls.size() - 1).matches("recharge 6 KKK7-r1-\\d+ 60钻石"));
        OperateCenter.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        // The server report is written from a channel thread, so it is awaited.
        await(calls, "server 7");
        host.exit(activity);
        assertEquals("exit 0 退出游戏成功", host.last("exit"));
        // onDestroy runs after exit to check the channel can be torn down after quitting.
        host.channel.onDestroy(activity);
    }

    @Test
    public void channel99you() throws Exception {
        FuseCore host = host(Channel99you.class);
        host.init(activity, true);
        assertEquals("init 0 SDK初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        // 99you uids start with "99you1001-".
        assertTrue(first, first.startsWith("login 0 99you1001-"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));
        // The uid of the switched user, used below to check the role report.
        String uid = host.last("login").split(" ")[2];

        List<String> calls = TracelessGamesApi.getInstance().calls;
        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The pay record prints a key=value map whose amount is 600 as given in charge().
        assertTrue(calls.get(calls.size() - 1), calls.get(calls.size() - 1).contains("amount=600, cporder=KKK7-r1-"));
        TracelessGamesApi.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        // The last role record ends with role()'s name, server 7 and name s7, and the current uid.
        assertTrue(calls.get(calls.size() - 1), calls.get(calls.size() - 1).endsWith("role_name=hero, sid=7, sname=s7, uid=" + uid + "}"));
        host.channel.controlFlow(activity, false);
        // controlFlow(false) hides the float.
        assertEquals("float false", calls.get(calls.size() - 1));
        // The SDK's exit dialog answers; the game shows no exit box of its own.
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
        // Exactly one exit result reaches the host, so the SDK dialog is the only exit path.
        assertEquals(1, host.results().stream().filter(r -> r.startsWith("exit ")).count());
    }

    @Test
    public void coolpad() throws Exception {
        FuseCore host = host(CoolpaySdkChannel.class);
        // Unlike most tests, init is called with false here.
        host.init(activity, false);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        // The login answer is posted to the main looper and only arrives once it runs.
        idle();
        String first = host.last("login");
        assertTrue(first, first.contains("\"code\":\"code-1001-"));
        // The access token is the MD5 of "token" followed by the user id.
        assertEquals(Md5Utils.encodeByMD5("token" + host.channel.getUserId()),
                ((CoolpaySdkChannel) host.channel).accessToken);
        // A switch logs in anew; the host's answer (message 200) gives the new account's token.
        host.reLogin(activity);
        String second = host.last("login");
        assertNotEquals(first, second);
        // A switched login ends in " 1".
        assertTrue(second, second.endsWith(" 1"));
        // Runs the posted message that applies the new account before reading its uid.
        idle();
        String uid = host.channel.getUserId();
        assertEquals(second.split(" ")[2], uid);

        // The pay page answers through the activity result; Coolpad's pay point is numeric.
        KKKGameChargeInfo info = charge();
        // Coolpad takes the pay point as a number, so the product id is set to "3" instead of
        // charge()'s "p60".
        info.setProductId("3");
        host.pay(activity, info);
        CoolpayApi payApi = CoolpayApi.current;
        // The pay call carries the current account: the token from MD5("token" + uid) and the uid
        // as openId.
        assertEquals(Md5Utils.encodeByMD5("token" + uid), payApi.lastAccount.accessToken);
        assertEquals(uid, payApi.lastAccount.openId);
        // The product id "3" reaches the pay request as point 3.
        assertEquals(3, payApi.lastPay.point);
        ((CoolpaySdkChannel) host.channel).onActivityResult(activity, 1, Activity.RESULT_OK, null);
        // The result arrives only after onActivityResult; unpaid gives -1.
        assertEquals("pay -1", host.last("pay"));
        CoolpayApi.setPaid(true);
        host.pay(activity, info);
        ((CoolpaySdkChannel) host.channel).onActivityResult(activity, 1, Activity.RESULT_OK, null);
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.channel.controlFlow(activity, true);
        List<String> assist = Coolcloud.assistApi.calls;
        // controlFlow(true) resumes the assist view, recorded last on its call list.
        assertEquals("onResume", assist.get(assist.size() - 1));
        host.exit(activity);
        // Coolpad leaves the exit box to the game.
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
    }

    @Test
    public void dangle() throws Exception {
        FuseCore host = host(DangleChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        // Dangle uids start with "dl".
        assertTrue(first, first.startsWith("login 0 dl"));
        assertTrue(first, first.contains("\"appid\":\"5001\""));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        // The order step hands the server's cpSign and ext to the pay dialog.
        List<String> calls = Downjoy.getInstance().calls;
        host.pay(activity, charge());
        // The order step runs before pay and reports its own result.
        assertTrue(host.last("order").startsWith("order 0 KKK7-r1-"));
        assertEquals("pay -2", host.last("pay"));
        // The dialog gets amount 6, the order id, a 32-character cpSign and the ext JSON, here
        // with an empty ext.
        assertTrue(calls.get(calls.size() - 1), calls.get(calls.size() - 1).matches("pay 6 KKK7-r1-\\d+ \\w{32} \\{\"ext\":\"\"\\}"));
        Downjoy.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        // roleLogin is recorded as kind 1 with server 7, role r1, name, level 10 and role()'s
        // creation time.
        assertEquals("role 1 7 r1 hero 10 1700000000", calls.get(calls.size() - 1));
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        // After create and level update, the last record is the level update, recorded as kind 3.
        assertTrue(calls.get(calls.size() - 1).startsWith("role 3 "));
        host.channel.controlFlow(activity, false);
        // controlFlow(false) pauses the SDK.
        assertEquals("pause", calls.get(calls.size() - 1));
        host.exit(activity);
        // Dangle answers exit itself with code 0.
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }
}
