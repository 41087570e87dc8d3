/*
 * End-to-end tests for nine more channels through the FuseCore host. Each runs against its vendor
 * SDK class, which records calls and holds a static paid switch that is reset after every test.
 * They follow the common order of init, login, account switch, unpaid and paid pay, role events
 * and exit. They also add what each channel needs: Douyin's setup from the Application, Duwan's
 * float window states, GM's role reports on its own thread, Gfan's welcome step, Huo's relogin
 * result and Jinli's pay token. Duwan and x7 give the game no pay result, so those outcomes are
 * read from the SDK call log.
 */
package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.draritro.gamesdk.fuse.FuseCore;

import com.deepsea.sdk.SDKEntry;
import com.asyx.jdsdk.ASGameSDK;
import com.duwan.sdk.DWNetPlatform;
import com.gionee.gamesdk.floatwindow.GamePayManager;
import com.gionee.gamesdk.floatwindow.GamePlatform;
import com.huosdk.gamesdk.HuoSdkManager;
import com.mappn.sdk.Gfan;
import com.smwl.smsdk.app.SMPlatformManager;
import com.ss.union.game.sdk.SsGameApi;
import com.yyjia.sdk.center.GMcenter;

/**
 * Deepsea (921game), Douyin, Duwan, GM (99youbb), x7, Gfan, Huo (99youhuo), JD and Jinli played
 * through the fuse-core stand-in.
 */
public class DeepseaToJinliChannelsTest extends ChannelTestBase {

    /**
     * Static switches, so every test starts unpaid.
     */
    @After
    public void unpay() {
        SDKEntry.setPaid(false);
        SsGameApi.setPaid(false);
        DWNetPlatform.setPaid(false);
        GMcenter.setPaid(false);
        SMPlatformManager.setPaid(false);
        Gfan.setPaid(false);
        HuoSdkManager.setPaid(false);
        ASGameSDK.setPaid(false);
        GamePayManager.setPaid(false);
    }

    @Test
    public void deepsea() throws Exception {
        FuseCore host = host(DeepseaChannelImpl.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        // The user id starts with the app's package name.
        assertTrue(first, first.startsWith("login 0 " + activity.getPackageName() + "-"));
        // The login JSON carries a tokenid beginning with token-.
        assertTrue(first, first.contains("\"tokenid\":\"token-"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        List<String> calls = SDKEntry.getSdkInstance().calls;
        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The pay call carries 600 fen and the order id.
        assertTrue(last(calls), last(calls).startsWith("pay 600 KKK7-r1-"));
        SDKEntry.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        // The role report type follows the event: 102 on login, 101 on create, 103 on level
        // update, then server id, role id and level.
        assertEquals("role 102 7 r1 10", last(calls));
        host.channel.roleCreate(activity, role());
        assertEquals("role 101 7 r1 10", last(calls));
        host.channel.roleLevelUpdate(activity, role());
        assertEquals("role 103 7 r1 10", last(calls));
        ((DeepseaChannelImpl) host.channel).onResume(activity);
        assertEquals("resume", last(calls));
        host.exit(activity);
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
    }

    @Test
    public void douyin() throws Exception {
        FuseCore host = host(DouyinChannel.class);
        List<String> calls = SsGameApi.calls;
        // The Application's call sets the SDK up with the keys of the manifest.
        assertEquals("init 1001 dyck_3001", last(calls));
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        // User ids start with dy1001-, and the login JSON's open_id matches.
        assertTrue(first, first.startsWith("login 0 dy1001-"));
        assertTrue(first, first.contains("\"open_id\":\"dy1001-"));
        host.reLogin(activity);
        // The switch calls the SDK's change before the new login arrives.
        assertEquals("change", calls.get(calls.size() - 1));
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        assertTrue(last(calls), last(calls).startsWith("pay 600 KKK7-r1-"));
        SsGameApi.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        ((DouyinChannel) host.channel).onPause(activity);
        // onPause reaches the SDK.
        assertEquals("pause", last(calls));
        host.exit(activity);
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
    }

    @Test
    public void duwan() throws Exception {
        FuseCore host = host(DuwanChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        DuwanChannel channel = (DuwanChannel) host.channel;
        // init creates the float manager; login shows it and onDestroy removes it.
        assertEquals("created", channel.floatManager.state);
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 " + activity.getPackageName() + "-"));
        // The login JSON carries app_id dw_4001.
        assertTrue(first, first.contains("\"app_id\":\"dw_4001\""));
        assertEquals("shown 0 50", channel.floatManager.state);
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        // Duwan reports no pay result to the game.
        List<String> calls = DWNetPlatform.getInstance().calls;
        host.pay(activity, charge());
        // The call holds 6 yuan, the order id and the callback info, followed by the SDK's failure
        // constant.
        assertTrue(last(calls), last(calls).matches("pay 6 KKK7-r1-\\d+ cb-1 -> " + DWNetPlatform.PAY_FAILED));
        DWNetPlatform.setPaid(true);
        host.pay(activity, charge());
        assertTrue(last(calls), last(calls).endsWith(" -> " + DWNetPlatform.PAY_OK));
        // No pay result reached the host at all.
        assertNull(host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        host.exit(activity);
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
        host.channel.onDestroy(activity);
        assertEquals("removed", channel.floatManager.state);
    }

    @Test
    public void gm() throws Exception {
        FuseCore host = host(GMChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        List<String> calls = GMcenter.getInstance(activity).calls;
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 " + activity.getPackageName() + "-"));
        // The login JSON carries a sessionid beginning with sid-.
        assertTrue(first, first.contains("\"sessionid\":\"sid-"));
        // Login shows the float.
        assertEquals("float show", last(calls));
        // The game's relogin logs out, and the SDK's logout answer signs in again.
        host.reLogin(activity);
        // The relogin path must go through logout.
        assertTrue(calls.contains("logout"));
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // Pay goes to the SDK in yuan, as 6.0.
        assertTrue(last(calls), last(calls).matches("pay 6.0 KKK7-r1-\\d+ cb-1"));
        GMcenter.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        // Clearing before each event proves that this event, not an earlier one, was reported; GM
        // reports from its own thread.
        calls.clear();
        host.channel.roleLogin(activity, role());
        awaitCall(calls, "role 7 r1 10");
        calls.clear();
        host.channel.roleCreate(activity, role());
        awaitCall(calls, "role 7 r1 10");
        calls.clear();
        host.channel.roleLevelUpdate(activity, role());
        awaitCall(calls, "role 7 r1 10");
        ((GMChannel) host.channel).onStop(activity);
        // onStop reaches the SDK.
        assertEquals("stop", last(calls));
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }

    @Test
    public void x7() throws Exception {
        FuseCore host = host(GameSdkChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        // The login JSON carries a tokenkey beginning with x7.
        assertTrue(first, first.contains("\"tokenkey\":\"x7"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));
        String userId = host.channel.getUserId();

        // The order step gives the game sign that the charge then hands to the SDK; x7 reports no
        // pay result to the game.
        List<String> calls = SMPlatformManager.getInstance().calls;
        host.pay(activity, charge());
        assertTrue(host.last("order"), host.last("order").startsWith("order 0 KKK7-r1-"));
        // Runs the order answer posted to the main thread, which starts the pay.
        idle();
        // The pay holds 6.00, the order id, the user id and a 32-character lowercase hex sign.
        assertTrue(last(calls), last(calls).matches("pay 6.00 KKK7-r1-\\d+ " + userId + " [0-9a-f]{32} -> failed"));
        SMPlatformManager.setPaid(true);
        host.pay(activity, charge());
        idle();
        assertTrue(last(calls), last(calls).endsWith(" -> paid"));
        // No pay result reached the host.
        assertNull(host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        // Mended: the channel said it had no exit view, so its SDK's exit dialog was never shown.
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }

    @Test
    public void gfan() throws Exception {
        FuseCore host = host(GfanChannel.class);
        host.welcome(activity);
        // Gfan runs a welcome step before init; its result has code 0 and a null message.
        assertEquals("welcome 0 null", host.last("welcome"));
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 " + activity.getPackageName() + "-"));
        assertTrue(first, first.contains("\"token\":\"token-"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // Pay carries the charge count 60, the order id, the product name and the callback info.
        assertTrue(last(Gfan.calls), last(Gfan.calls).matches("pay 60 KKK7-r1-\\d+ 60钻石 cb-1"));
        Gfan.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        host.exit(activity);
        assertEquals("exit 0 退出游戏成功", host.last("exit"));
    }

    @Test
    public void huo() throws Exception {
        FuseCore host = host(HuoChannel.class);
        List<String> calls = HuoSdkManager.getInstance().calls;
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        // init must leave "portrait false" as the latest call.
        assertEquals("portrait false", last(calls));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 " + activity.getPackageName() + "-"));
        // The login JSON carries a user_token beginning with token-.
        assertTrue(first, first.contains("\"user_token\":\"token-"));
        // The logout is reported as an account switch, then the login view signs in again.
        host.reLogin(activity);
        // The switch first reports kind relogin before the new login.
        assertEquals("relogin 0 切换账号", host.last("relogin"));
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The pay holds 6.0 yuan, the order id and the callback info, followed by role data.
        assertTrue(last(calls), last(calls).matches("pay 6.0 KKK7-r1-\\d+ cb-1 role 5 10"));
        HuoSdkManager.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        // Role report types 1, 2 and 3 for login, create and level update, then server id, role
        // id, level and vip level.
        assertEquals("role 1 7 r1 10 1", last(calls));
        host.channel.roleCreate(activity, role());
        assertEquals("role 2 7 r1 10 1", last(calls));
        host.channel.roleLevelUpdate(activity, role());
        assertEquals("role 3 7 r1 10 1", last(calls));
        host.exit(activity);
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
    }

    @Test
    public void jd() throws Exception {
        FuseCore host = host(JdChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 1001-"));
        // The login JSON carries cpId 77.
        assertTrue(first, first.contains("\"cpId\":\"77\""));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));
        // The player id after the switch, reused in the pay and role checks.
        String player = host.last("login").split(" ")[2];

        List<String> calls = ASGameSDK.calls;
        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The pay holds 6 yuan, the player id, a fixed product text and the callback info.
        assertEquals("pay 6 " + player + " KKK Game cb-1", last(calls));
        ASGameSDK.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        // Role login records player id, server id, role id and level.
        assertEquals("role " + player + " 7 r1 10", last(calls));
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        host.exit(activity);
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }

    @Test
    public void jinli() throws Exception {
        FuseCore host = host(JinliChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        // init places the float at the top left.
        assertTrue(GamePlatform.calls.contains("float LEFT_TOP"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 jl"));
        assertTrue(first, first.contains("\"AmigoToken\":\"token-jl"));
        // A first login records "login true"; a switch records "login false".
        assertEquals("login true", last(GamePlatform.calls));
        host.reLogin(activity);
        assertEquals("login false", last(GamePlatform.calls));
        assertNotEquals(first, host.last("login"));

        // A charge without the order step has no pay token: the player only sees a toast.
        List<String> tokens = GamePayManager.getInstance().payTokens;
        // Token count before the direct charge, to prove that nothing was added.
        int paid = tokens.size();
        // Calling charge directly skips the order step.
        host.channel.charge(activity, charge());
        idle();
        assertEquals("订单异常", ShadowToast.getTextOfLatestToast());
        assertEquals(paid, tokens.size());
        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // Field 2 of the order result is the order id; the pay token is JSON holding it as
        // out_order_no.
        String orderId = host.last("order").split(" ")[2];
        assertEquals("{\"out_order_no\":\"" + orderId + "\"}", last(tokens));
        GamePayManager.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        ((JinliChannel) host.channel).onActivityResult(activity, 3, -1, null);
        // Activity results are passed on to the platform with request and result codes.
        assertEquals("result 3 -1", last(GamePlatform.calls));
        host.exit(activity);
        // The channel's own exit reports code 0.
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }
}
