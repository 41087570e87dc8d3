/*
 * Runs five more channel adapters through the host the same way: init, login, relogin, a pay with
 * the static paid flag off and then on, role reports and exit, checking the host's latest result
 * of each kind and the strings each SDK records. 360 and DuoKu record an application call as soon
 * as the host is built, UC takes a welcome step before init, and Nubia gets no login call because
 * its SDK starts late and signs in by itself. QuXuan also exposes static checks that the test
 * calls after login. unpay clears every paid flag after each test so the next test's first pay
 * fails as expected.
 */
package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.channel.impl.baidu.duoku.CommonSdkImplDuoKu;
import cn.draritro.gamesdk.channel.impl.uc.CommonSdkImplUc;
import cn.draritro.gamesdk.fuse.FuseCore;
import cn.nubia.nbgame.sdk.GameSdk;
import cn.uc.gamesdk.UCGameSdk;

import com.baidu.gamesdk.BDGameSDK;
import com.qdazzle.commonsdk.QCentroSDK;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

/**
 * 360, QuXuan, UC, DuoKu (on the Baidu base) and Nubia played through the fuse-core stand-in.
 */
public class Qihoo360ToNubiaChannelsTest extends ChannelTestBase {

    /**
     * Resets the static paid flags so that a success set in one test cannot carry over into the
     * next.
     */
    @After
    public void unpay() {
        Matrix.setPaid(false);
        QCentroSDK.setPaid(false);
        UCGameSdk.setPaid(false);
        BDGameSDK.setPaid(false);
        GameSdk.setPaid(false);
    }

    @Test
    public void qihoo360() throws Exception {
        FuseCore host = host(Qihoo360Channel.class);
        // Matrix.calls is static, and its last entry is application as soon as the host exists.
        assertEquals("application", last(Matrix.calls));
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        // The login result holds an access_token and ends with null in its last field.
        assertTrue(first, first.contains("access_token") && first.endsWith(" null"));
        // The login handler (message 200) runs the anti-addiction query.
        idle();
        // Running the queued login message leaves a call starting with 2052 as the last Matrix
        // entry.
        assertTrue(last(Matrix.calls), last(Matrix.calls).startsWith("2052 "));
        host.reLogin(activity);
        assertTrue(host.last("login"), host.last("login").endsWith(" 1"));
        // The host's shared login info is marked as a user change, which matches the trailing 1 of
        // the login result.
        assertTrue(CommonBackLoginInfo.getInstance().isChangeUser);

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        Matrix.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        // This awaitCall takes the exact string expected rather than a size.
        awaitCall(Matrix.calls, "stat enterServer r1");
        host.channel.roleCreate(activity, role());
        assertEquals("stat createRole r1", last(Matrix.calls));
        ((Qihoo360Channel) host.channel).onResume(activity);
        assertEquals("resume", last(Matrix.calls));
        host.exit(activity);
        assertEquals("exit 0 which=2", host.last("exit"));
        // Exit also records an exitServer stat for the role, after the exit result.
        assertEquals("stat exitServer r1", last(Matrix.calls));
    }

    @Test
    public void quXuan() throws Exception {
        FuseCore host = host(QuXuanChannelImpl.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.contains("comsdk_token"));
        // Right after login the static checks answer from the logged-in state: {1, 0, 0, 1} for
        // real name, a bound phone and 3 as the first pay-limit field.
        assertArrayEquals(new int[]{1, 0, 0, 1}, QuXuanChannelImpl.checkRealNameState());
        assertTrue(QuXuanChannelImpl.checkBindPhoneState());
        assertEquals("3", QuXuanChannelImpl.checkPayLimitState()[0]);
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        idle();
        // The unpaid pay comes back through a queued message as a charge result of -1, not as a
        // pay result, so idle() must run before the check.
        assertEquals("charge -1 充值限制", host.last("charge"));
        List<String> calls = QCentroSDK.getInstance().calls;
        assertTrue(last(calls), last(calls).startsWith("pay KKK7-r1-"));
        QCentroSDK.setPaid(true);
        // The number of results is taken before the paid pay; because it stays the same, a
        // successful pay sends nothing to the host.
        int results = host.results().size();
        host.pay(activity, charge());
        idle();
        assertEquals(results, host.results().size());

        host.channel.roleLogin(activity, role());
        // The role report carries the third space-separated field of the latest login result.
        awaitCall(calls, "role ENTER_SERVER r1 " + host.last("login").split(" ")[2]);
        assertTrue(QuXuanChannelImpl.checkGmMsgState());
        host.channel.roleLevelUpdate(activity, role());

        // The public hooks, answered by the host's server.
        assertTrue(QuXuanChannelImpl.checkSvipState("svip"));
        // The svip check opens a page through the static webusSdk, which records it.
        assertEquals("svip page", last(QuXuanChannelImpl.webusSdk.calls));
        String[] weChat = QuXuanChannelImpl.checkWeChatState();
        assertEquals("success", weChat[0]);
        // The QR-code check reads what the WeChat check stored.
        String[] qrCode = QuXuanChannelImpl.checkQRCodeState();
        assertEquals("success", qrCode[0]);
        assertTrue(qrCode[1], qrCode[1].endsWith("/qr_r1.png"));
        String[] invite = QuXuanChannelImpl.checkInviteState();
        assertEquals("1", invite[0]);
        // The invite link points at the local server that answers these hooks.
        assertTrue(invite[1], invite[1].startsWith("http://127.0.0.1/invite?"));
        QuXuanChannelImpl.callQuXuanForum();
        // The forum hook ends up as a call 170 on QCentroSDK.
        assertEquals("call 170", last(calls));

        host.exit(activity);
        assertEquals("exit 0 退出成功", host.last("exit"));
    }

    @Test
    public void uc() throws Exception {
        FuseCore host = host(CommonSdkImplUc.class);
        host.welcome(activity);
        // welcome is a separate step before init and reports 0 with a null message.
        assertEquals("welcome 0 null", host.last("welcome"));
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.contains("\"sid\":\"sid7001-") && first.endsWith(" null"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        String payCall = last(UCGameSdk.defaultSdk().calls);
        // The pay call holds the order id, the amount with two decimals and a 32-character
        // lowercase hex signature.
        assertTrue(payCall, payCall.matches("pay KKK7-r1-\\d+ 6.00 [0-9a-f]{32}"));
        UCGameSdk.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        awaitCall(UCGameSdk.defaultSdk().calls, "role r1 10 1700000000");
        host.exit(activity);
        assertEquals("exit 0 退出成功", host.last("exit"));
    }

    @Test
    public void duoku() throws Exception {
        FuseCore host = host(CommonSdkImplDuoKu.class);
        assertEquals("application", last(BDGameSDK.calls));
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        // Login reads the app id the Baidu base keeps.
        host.login(activity);
        String first = host.last("login");
        // The login result begins with the app id 6001, and its JSON holds AppID as a number.
        assertTrue(first, first.startsWith("login 0 6001-") && first.contains("\"AppID\":6001"));
        idle();
        // The float is shown once idle() runs the queued login message.
        assertEquals("float", last(BDGameSDK.calls));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The pay passes the order id, 600 and the user id that opens the login result.
        assertTrue(last(BDGameSDK.calls), last(BDGameSDK.calls).matches("pay KKK7-r1-\\d+ 600 6001-\\d+"));
        BDGameSDK.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        ((CommonSdkImplDuoKu) host.channel).onPause(activity);
        assertEquals("pause", last(BDGameSDK.calls));
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }

    @Test
    public void nubia() throws Exception {
        FuseCore host = host(CommonSdkImplNubiya.class);
        host.init(activity, true);
        // The SDK starts 3 s later on its own thread, then logs in by itself.
        for (int i = 0; i < 200 && host.last("init") == null; i++) {
            Thread.sleep(50);
        }
        // Init succeeds with an empty message.
        assertEquals("init 0 ", host.last("init"));
        String first = host.last("login");
        assertTrue(first, first.matches("login 0 1001-\\d+ 1001-\\d+ .*session_id.* null"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // GameSdk.lastPay is a map of the order's fields, and amount is the string 6.
        assertEquals("6", GameSdk.lastPay.get("amount"));
        // The blanked digest leaves the order unsigned.
        assertNull(GameSdk.lastPay.get("cp_order_sign"));
        GameSdk.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.exit(activity);
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
    }
}
