package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;

import cn.draritro.gamesdk.fuse.FuseCore;

import com.quicksdk.Payment;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.sqwan.msdk.SQwanCore;

/**
 * Quick (el), 37, Shiyue, ShouMeng, Sogou, Squirrel (mushao), TT, U8 (qf) and Umipay played through
 * the fuse-core stand-in.
 */
public class Issue9ChannelsTest extends ChannelTestBase {

    @After
    public void unpay() {
        Payment.setPaid(false);
        SQwanCore.setPaid(false);
    }

    @Test
    public void quick() throws Exception {
        FuseCore host = host(QuickSdkChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 10086-"));
        assertTrue(first, first.contains("\"channel_code\":9"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        // Without a role the channel only asks for one.
        host.pay(activity, charge());
        assertNull(host.last("pay"));
        host.channel.roleLogin(activity, role());
        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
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

        List<String> calls = SQwanCore.getInstance().calls;
        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        assertTrue(last(calls), last(calls).matches("pay KKK7-r1-\\d+ 6 10 cb-1"));
        SQwanCore.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleCreate(activity, role());
        assertEquals("create role 7", last(calls));
        // Role login is sent from a thread of its own.
        host.channel.roleLogin(activity, role());
        long end = System.currentTimeMillis() + 5000;
        while (!calls.contains("role 7 r1 10") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(calls.contains("role 7 r1 10"));
        host.channel.roleLevelUpdate(activity, role());
        host.exit(activity);
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }

    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }
}
