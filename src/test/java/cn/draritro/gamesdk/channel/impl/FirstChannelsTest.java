/*
 * Drives StubChannel and four other channels through a FuseCore host, checking the result strings
 * the host collects and the calls each SDK class records. Each test follows init, login, switch,
 * pay before and after setPaid(true), a role report and exit. unpay clears the paid flags after
 * every test so the next one starts with unpaid payments.
 */
package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.fuse.FuseCore;

import com.douyu.gamesdk.DouyuGameSdk;
import com.jolo.sdk.JoloSDK;
import com.q599wan.sdk.Q599wanSDK;
import com.weibo.game.sdk.WeiboGameSDKAPI;

/**
 * StubChannel, Q599wan, Jolo, Weibo and Douyu played through the fuse-core stand-in.
 */
public class FirstChannelsTest extends ChannelTestBase {

    /**
     * setPaid is called on the classes, so clearing it after each test keeps the first payment of
     * the next test failing.
     */
    @After
    public void unpay() {
        Q599wanSDK.setPaid(false);
        JoloSDK.setPaid(false);
        WeiboGameSDKAPI.setPaid(false);
        DouyuGameSdk.setPaid(false);
    }

    @Test
    public void stubChannelAnswersNothing() throws Exception {
        // StubChannel is run through the whole flow to show what a channel that answers nothing
        // leaves behind.
        FuseCore host = host(StubChannel.class);
        host.init(activity, true);
        host.login(activity);
        host.pay(activity, charge());
        host.exit(activity);
        // No init result is reported and the channel has no name.
        assertNull(host.last("init"));
        assertNull(host.channel.getChannelName());
        // Exit still yields the host's default of handing the exit box to the game.
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
    }

    @Test
    public void q599wan() throws Exception {
        FuseCore host = host(Q599wanChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 1001-"));
        // Third word of "login 0 <uid> ..." is the uid the channel reports.
        assertEquals(first.split(" ")[2], host.channel.getUserId());
        List<String> calls = Q599wanSDK.getInstance().calls;
        host.reLogin(activity);
        // For Q599wan a switch only logs the SDK out and reports "relogin 0"; the new login needs
        // a separate login call.
        assertEquals("logout", calls.get(calls.size() - 1));
        assertEquals("relogin 0 切换账号", host.last("relogin"));
        host.login(activity);
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        // Q599wan reports payment as a "charge" result, -1 when unpaid.
        assertEquals("charge -1 支付失败", host.last("charge"));
        // The pay record shows the amount 600 passed as 6.0.
        assertTrue(calls.get(calls.size() - 1).startsWith("pay 6.0 KKK7-r1-"));
        Q599wanSDK.setPaid(true);
        host.pay(activity, charge());
        assertEquals("charge 0 支付成功", host.last("charge"));

        host.channel.roleLogin(activity, role());
        // Enter records server 7, role r1, name and level 10 from role().
        assertEquals("enter 7 r1 hero 10", calls.get(calls.size() - 1));
        ((Q599wanChannel) host.channel).onResume(activity);
        assertEquals("resume", calls.get(calls.size() - 1));
        host.exit(activity);
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
    }

    @Test
    public void jolo() throws Exception {
        FuseCore host = host(JoloChannel.class);
        // Init is called with false here.
        host.init(activity, false);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 1001-"));
        // A second sign-in within 1.5 s is dropped by the channel.
        host.reLogin(activity);
        assertEquals(first, host.last("login"));
        ((JoloChannel) host.channel).lastLoginTime = 0;
        // With lastLoginTime set to 0 the 1.5 s window has passed, so this switch logs in a new
        // user.
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The order JSON carries the amount 600 unchanged.
        assertTrue(JoloSDK.lastOrder, JoloSDK.lastOrder.contains("\"amount\":\"600\""));
        JoloSDK.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.exit(activity);
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
    }

    @Test
    public void weibo() throws Exception {
        FuseCore host = host(WeiboChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 sina"));
        // Weibo marks the login as checked and puts the token into the session data.
        assertTrue(CommonBackLoginInfo.getInstance().hasCheck);
        assertTrue(CommonBackLoginInfo.getInstance().getSessionData().has("token"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The pay record holds the amount 600, product name and the callback info cb-1 from
        // charge().
        assertEquals("600 60钻石 cb-1", WeiboGameSDKAPI.lastPay);
        WeiboGameSDKAPI.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        // Only the level update is sent as role report before exit.
        host.channel.roleLevelUpdate(activity, role());
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }

    @Test
    public void douyu() throws Exception {
        FuseCore host = host(DouyuChannel.class);
        host.welcome(activity);
        // The welcome result reports code 0 and two digit groups joined by x.
        assertTrue(host.last("welcome"), host.last("welcome").matches("welcome 0 \\d+x\\d+"));
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.contains("\"sid\":\"douyu"));
        // A first login ends in " null"; the switched one ends in " 1".
        assertTrue(first, first.endsWith(" null"));
        // A second sign-in is an account switch, which arrives through the SDK's global callback.
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));
        assertTrue(host.last("login").endsWith(" 1"));

        // The order step hands its sign to the pay call.
        host.pay(activity, charge());
        assertTrue(host.last("order").startsWith("order 0 KKK7-r1-"));
        // The sign from the order step reaches the pay call with 32 characters.
        String sign = DouyuGameSdk.getInstance().lastPay.get("sign");
        assertEquals(32, sign.length());
        assertEquals("600", DouyuGameSdk.getInstance().lastPay.get("amount"));
        assertEquals("pay -2", host.last("pay"));
        DouyuGameSdk.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleCreate(activity, role());
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
        // Douyu answers getAdult with false.
        assertFalse(host.channel.getAdult(activity));
    }
}
