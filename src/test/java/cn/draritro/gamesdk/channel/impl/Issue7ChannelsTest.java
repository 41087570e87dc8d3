package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;

import cn.draritro.gamesdk.fuse.FuseCore;

import com.juefeng.sdk.juefengsdk.JFSDK;

/**
 * Juefeng, Kaopu, Kuyou, LB, LD, Lehihi, Lenovo, Letv and Lewan played through the fuse-core stand-in.
 */
public class Issue7ChannelsTest extends ChannelTestBase {

    @After
    public void unpay() {
        JFSDK.setPaid(false);
    }

    private static String lastCall(List<String> calls) {
        return calls.get(calls.size() - 1);
    }

    @Test
    public void juefeng() throws Exception {
        List<String> calls = JFSDK.getInstance().calls;
        FuseCore host = host(JuefengChannel.class);
        assertEquals("app", lastCall(calls));
        host.init(activity, true);
        assertEquals("init 0 SDK初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.matches("login 0 \\S+-\\d+ jf\\d+ \\{\"mem_id\".*\"user_token\".* null"));
        // A switch from the game: the SDK asks for a fresh login.
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));
        // A logout from the float view: the game is told, and its next relogin is a plain login.
        JFSDK.getInstance().logoutFromFloat();
        idle();
        assertEquals("relogin 3 浮标切换账号", host.last("relogin"));
        String second = host.last("login");
        host.reLogin(activity);
        assertEquals("logout", calls.get(calls.size() - 2));
        assertNotEquals(second, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        assertTrue(lastCall(calls), lastCall(calls).startsWith("pay 6.0 KKK7-r1-"));
        JFSDK.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLevelUpdate(activity, role());
        assertEquals("sync 3  ", lastCall(calls));
        host.channel.roleCreate(activity, role());
        assertEquals("sync 1 r1 10", lastCall(calls));
        host.channel.roleLogin(activity, role());
        assertEquals("sync 2 r1 10", lastCall(calls));
        ((JuefengChannel) host.channel).onResume(activity);
        assertEquals("resume", lastCall(calls));
        host.exit(activity);
        assertEquals("sync 4 r1 10", lastCall(calls));
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }
}
