/*
 * Runs CommonSdkImpl3k, BaiduCpsChannel, SamsungChannelImpl, SamsungChannelImpl2 and
 * ZhuoyouChannel through a FuseCore host, each test covering init, login, relogin, a failing then
 * succeeding charge, role or lifecycle calls and exit. Outcomes come back as host.last(kind)
 * strings, while helper singletons such as ThreeKSdkHelper and CommonSdkHelper record what the
 * channel sent to the account SDK. Setting host.refuseLogins has the login refused, letting a test
 * see the channel hand the refusal to the SDK. The static paid switches are reset by unpay after
 * each test.
 */
package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import com.baidu.fy.cps.BDCpsSDK;
import com.samsung.sdk.main.IAppPay;
import com.samsung.sdk.notice.SamsungNoticeSdk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zhuoyou.pay.sdk.ZYGameManager;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.channel.impl.k3.CommonSdkHelper;
import cn.draritro.gamesdk.channel.impl.k3.ThreeKSdkHelper;
import cn.draritro.gamesdk.channel.impl.k3.wxapi.KKKWXEntryActivity;
import cn.draritro.gamesdk.fuse.FuseCore;
import cn.draritro.sdk.SdkCenterManger;

/**
 * The channels on the 3k account SDK (3k, BaiduCps, Samsung) and those beside it (Samsung yx,
 * Zhuoyou), played through the fuse-core stand-in.
 */
public class ThreeKChannelsTest extends ChannelTestBase {

    @After
    public void unpay() {
        ThreeKSdkHelper.setPaid(false);
        CommonSdkHelper.setPaid(false);
        IAppPay.setPaid(false);
        ZYGameManager.setPaid(false);
    }

    @Test
    public void threeK() throws Exception {
        FuseCore host = host(CommonSdkImpl3k.class);
        // sysInitInfo is static and called before init, so the channel has its wx_appid when init
        // runs.
        CommonSdkImpl3k.sysInitInfo("{\"wx_appid\":\"wx3k\"}");
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        // The regex wants a uid of 3k, digits, a dash and digits, then two spaces with an empty
        // field between, a JSON part with actionChannelLoginUserInfo 2, and a final null.
        assertTrue(first, first.matches("login 0 3k\\d+-\\d+  .*\"actionChannelLoginUserInfo\":2.* null"));
        // The third space-separated token is the uid, which must equal getUserId.
        assertEquals(first.split(" ")[2], host.channel.getUserId());
        // The real-name answer that follows the login.
        assertEquals(1, CommonBackLoginInfo.getInstance().is_realname);
        assertEquals(CommonSdkImpl3k.getUserAge(), CommonBackLoginInfo.getInstance().age);
        // The real-name result reaches the game both as an extend and as a request callback, each
        // with a null payload.
        assertEquals("extend onRealNameFinish null", host.last("extend"));
        assertEquals("request onRealNameFinish null", host.last("request"));
        host.reLogin(activity);
        // A relogin's login ends in 1, where the first one ended in null.
        assertTrue(host.last("login"), host.last("login").endsWith(" 1"));

        // The server refuses a login: the channel's handler hands the refusal to the 3k SDK.
        String userId = CommonBackLoginInfo.getInstance().userId;
        host.refuseLogins = true;
        host.login(activity);
        // The hand-off is posted, so the looper is drained before reading the SDK's newest call,
        // which carries the refused account's uid and 2.
        idle();
        assertEquals("login failed " + userId + " 2", last(ThreeKSdkHelper.getInstance().calls));
        host.refuseLogins = false;

        host.pay(activity, charge());
        assertTrue(host.last("order").startsWith("order 0 KKK7-r1-"));
        assertEquals("pay -2", host.last("pay"));
        List<String> calls = ThreeKSdkHelper.getInstance().calls;
        assertTrue(last(calls), last(calls).matches("pay KKK7-r1-\\d+ 3k\\S+ 600"));
        // The order request with charge_type 0 comes just before the pay call, whose amount for
        // the same charge is 600.
        assertTrue(calls.get(calls.size() - 2), calls.get(calls.size() - 2).startsWith("order {\"charge_type\":0"));
        ThreeKSdkHelper.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        assertTrue(host.channel.showPersonView(activity));
        host.channel.controlFlow(activity, true);
        assertEquals("float true", last(calls));
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
        // The uid is written first so that onDestroy clearing it to an empty string can be seen.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("3k_uid", "u1").commit();
        host.channel.onDestroy(activity);
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(activity).getString("3k_uid", null));
    }

    @Test
    public void weChatEntryHandsResultsOn() throws Exception {
        FuseCore host = host(CommonSdkImpl3k.class);
        // The WX entry activity is built on its own; the auth and share responses below take
        // different routes.
        KKKWXEntryActivity entry = Robolectric.buildActivity(KKKWXEntryActivity.class).setup().get();
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wxcode";
        entry.onResp(auth);
        // An auth response goes to ThreeKSdkHelper as type 1 with its code, while a share response
        // goes to the game as type 3 with its errCode; the entry then finishes itself.
        assertEquals("wx 1 wxcode", last(ThreeKSdkHelper.getInstance().calls));
        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = 0;
        entry.onResp(share);
        assertEquals("wx 3 0", host.last("wx"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void baiduCps() throws Exception {
        FuseCore host = host(BaiduCpsChannel.class);
        BaiduCpsChannel channel = (BaiduCpsChannel) host.channel;
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        // ready is set some time after init returns, so the test waits up to 200 rounds of 50 ms,
        // about 10 s.
        for (int i = 0; i < 200 && !channel.ready; i++) {
            Thread.sleep(50);
        }
        assertTrue(channel.ready);
        host.login(activity);
        String uid = host.last("login").split(" ")[2];
        assertTrue(host.last("login"), host.last("login").contains("\"TagId\":\"tag4001\""));
        // Login also stores the AppId 4001 on CommonBackLoginInfo and reports the uid to BDCpsSDK,
        // and getDataJson for the key "any" returns the same TagId and AppId.
        assertEquals("4001", CommonBackLoginInfo.getInstance().bdcps_AppId);
        assertEquals("login " + uid, last(BDCpsSDK.tags));
        JSONObject shared = channel.getDataJson(activity, "any");
        assertEquals("tag4001", shared.getString("TagId"));
        assertEquals("4001", shared.getString("AppId"));

        // A switch inside the 3k SDK goes out as its broadcast.
        host.reLogin(activity);
        idle();
        // After draining the looper the switch reaches the game as a relogin with code 0.
        assertEquals("relogin 0 切换成功", host.last("relogin"));

        host.pay(activity, charge());
        idle();
        assertTrue(last(BDCpsSDK.tags).startsWith("order "));
        // This channel reports charges under the kind charge, -1 unpaid and 0 paid, after tagging
        // the order to BDCpsSDK; the paid switch used is ThreeKSdkHelper's.
        assertEquals("charge -1 充值未完成", host.last("charge"));
        ThreeKSdkHelper.setPaid(true);
        host.pay(activity, charge());
        idle();
        assertEquals("charge 0 充值完成", host.last("charge"));
        assertTrue(last(BDCpsSDK.tags).startsWith("paid "));

        host.channel.controlFlow(activity, false);
        // controlFlow(false) is tagged to BDCpsSDK as a pause.
        assertEquals("pause", last(BDCpsSDK.tags));
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
        host.channel.onDestroy(activity);
    }

    @Test
    public void samsung() throws Exception {
        FuseCore host = host(SamsungChannelImpl.class);
        // An empty JSON init info is enough for this channel.
        SamsungChannelImpl.sysInitInfo("{}");
        host.init(activity, false);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        // Unlike the 3k login, a single space follows the uid here.
        assertTrue(first, first.matches("login 0 3k\\d+-\\d+ .* null"));
        // Login also sends a notice whose text starts with the app id 5001 and an appid query.
        assertTrue(last(SamsungNoticeSdk.loginNotices).startsWith("5001 appid=5001&package="));
        assertEquals(CommonSdkHelper.getInstance().getUserAge(), CommonBackLoginInfo.getInstance().age);
        assertEquals("request onRealNameFinish null", host.last("request"));
        host.reLogin(activity);
        assertTrue(host.last("login").endsWith(" 1"));

        String userId = CommonBackLoginInfo.getInstance().userId;
        host.refuseLogins = true;
        host.login(activity);
        idle();
        assertEquals("login failed " + userId + " 2", last(CommonSdkHelper.getInstance().calls));
        host.refuseLogins = false;

        KKKGameChargeInfo charge = charge();
        // The product id 3 shows up in the order as the URL-encoded "waresid":3.
        charge.setProductId("3");
        host.pay(activity, charge);
        assertEquals("pay -2", host.last("pay"));
        assertTrue(IAppPay.lastOrder.contains("waresid%22%3A3"));
        IAppPay.setPaid(true);
        host.pay(activity, charge);
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLevelUpdate(activity, role());
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }

    @Test
    public void samsungYx() throws Exception {
        FuseCore host = host(SamsungChannelImpl2.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.contains("\"Appid\":\"5001\""));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        KKKGameChargeInfo charge = charge();
        // With an empty product id the order falls back to waresid 1.
        charge.setProductId("");
        host.pay(activity, charge);
        assertEquals("pay -2", host.last("pay"));
        assertTrue(IAppPay.lastOrder.contains("waresid%22%3A1"));
        IAppPay.setPaid(true);
        host.pay(activity, charge);
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleCreate(activity, role());
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }

    @Test
    public void zhuoyou() throws Exception {
        FuseCore host = host(ZhuoyouChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        // Init's first call to SdkCenterManger is checked exactly.
        assertEquals("init 1001 12", SdkCenterManger.getInstance().calls.get(0));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 kkk"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        assertEquals(6, ZYGameManager.lastPay.getAmount());
        ZYGameManager.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.exit(activity);
        // Exit leaves the dialog to the game and answers "exit game".
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
        host.channel.onDestroy(activity);
        // onDestroy ends with a release call to SdkCenterManger.
        assertEquals("release", last(SdkCenterManger.getInstance().calls));
    }
}
