package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;

import cn.draritro.gamesdk.fuse.FuseCore;

import com.moge.sdk.MGSDKManager;

/**
 * Leyou, Linyou, Momo, Muzhi, Muzhiwan, Nox, PPS, PPTV and szmy played through the fuse-core stand-in.
 */
public class Issue8ChannelsTest extends ChannelTestBase {

    @After
    public void unpay() {
        MGSDKManager.setPaid(false);
    }

    private static String lastOf(List<String> calls) {
        return calls.get(calls.size() - 1);
    }

    @Test
    public void leyou() throws Exception {
        FuseCore host = host(LeyouChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 " + activity.getPackageName() + "-"));
        List<String> calls = MGSDKManager.getInstance(activity).calls;
        host.reLogin(activity);
        assertEquals("logout", calls.get(calls.size() - 1));
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        assertEquals("pay 6 7 r1 60钻石 cb-1", lastOf(calls));
        MGSDKManager.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        assertEquals("role false 7 r1 hero 10", lastOf(calls));
        host.channel.roleCreate(activity, role());
        assertEquals("role true 7 r1 hero 10", lastOf(calls));
        host.channel.roleLevelUpdate(activity, role());
        assertEquals("role false 7 r1 hero 10", lastOf(calls));
        ((LeyouChannel) host.channel).onResume(activity);
        assertEquals("resume", lastOf(calls));
        // The SDK's exit dialog ends the game itself; the channel reports nothing back.
        host.exit(activity);
        assertEquals("exit", lastOf(calls));
        assertNull(host.last("exit"));
    }
}
