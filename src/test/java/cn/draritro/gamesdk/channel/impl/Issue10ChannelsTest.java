package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;

import cn.draritro.gamesdk.fuse.FuseCore;

import com.xmwsdk.control.XmwMatrix;

/**
 * Xmw, YY, YinHu, Yixin, YL, Yuewan, YW, Zhangyue and Zsdk played through the fuse-core stand-in.
 */
public class Issue10ChannelsTest extends ChannelTestBase {

    @After
    public void unpay() {
        XmwMatrix.setPaid(false);
    }

    private static String lastOf(List<String> calls) {
        return calls.get(calls.size() - 1);
    }

    @Test
    public void xmw() throws Exception {
        FuseCore host = host(XmwChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.contains("\"code\":\"" + activity.getPackageName() + "-"));
        // The host's answer (message 200) hands the channel its access token.
        idle();
        XmwChannel channel = (XmwChannel) host.channel;
        assertEquals(32, channel.accessToken.length());
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        XmwMatrix sdk = XmwMatrix.getInstance();
        host.pay(activity, charge());
        assertTrue(host.last("order").startsWith("order 0 KKK7-r1-"));
        assertEquals("pay -2", host.last("pay"));
        assertEquals(32, sdk.lastPay.purchaseSerial.length());
        assertEquals("xmw_3001||" + sdk.lastPay.appOrderId, sdk.lastPay.appExt1);
        XmwMatrix.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        assertEquals("role 7 r1 10", lastOf(sdk.calls));
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        assertEquals("uprole 7 r1 10", lastOf(sdk.calls));
        channel.onResume(activity);
        assertEquals("float show", sdk.calls.get(sdk.calls.size() - 2));
        channel.onPause(activity);
        assertEquals("pause", lastOf(sdk.calls));
        host.exit(activity);
        assertEquals("exit 0 退出", host.last("exit"));
    }
}
