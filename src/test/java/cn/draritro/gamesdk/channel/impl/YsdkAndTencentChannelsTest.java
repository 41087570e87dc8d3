/*
 * Tests the YSDK channels, which sign in through a LoginDialog choice, and TencentChannel, which
 * pays through UnipayPlugAPI, each through a FuseCore host. play() runs one shared scenario for
 * YsdkChannel and DefaultChannel. Some results are posted to the main looper, so the tests call
 * idle(), or await(), before reading them. H5PayHost rewrites the server's order answer so a
 * charge opens Web3KActivity instead of calling the SDK. The @After method resets the static paid
 * flags and Logger.DEBUG, so no test inherits another's state.
 */
package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.channel.util.LoginDialog;
import cn.draritro.gamesdk.channel.util.WXApiHolder;
import cn.draritro.gamesdk.channel.util.Web3KActivity;
import cn.draritro.gamesdk.fuse.FuseCore;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.immersiveicon.ImmersiveIconApi;
import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * YSDK (YsdkChannel, DefaultChannel) with its QQ/WeChat choice dialog and H5 pay page, and Tencent
 * (QQ login, Unipay), played through the fuse-core stand-in.
 */
public class YsdkAndTencentChannelsTest extends ChannelTestBase {

    @After
    public void unpay() {
        YSDKApi.setPaid(false);
        UnipayPlugAPI.setPaid(false);
        // Only ysdkH5Pay turns debug logging on, because it reads a log line; resetting it here
        // keeps other tests from logging.
        Logger.DEBUG = false;
    }

    /** The host's server, answering that this order goes to the H5 pay page (charge_type 1). */
    static class H5PayHost extends FuseCore {
        H5PayHost(Class<?> channelClass) throws ReflectiveOperationException {
            super(channelClass.getName(), RuntimeEnvironment.getApplication());
        }

        @Override
        public void getOrderId(JSONObject ext, KKKGameChargeInfo chargeInfo, final IRequestCallback callback) {
            // The parent's callback is wrapped so the answer can be changed before the channel
            // sees it.
            super.getOrderId(ext, chargeInfo, (ResultInfo result) -> {
                try {
                    JSONObject data = new JSONObject(result.data);
                    // Adds a "kkk" object to the order data. charge_type 1 sends the pay to the H5
                    // page, and pay_channel_id 5 must show up in the page's request.
                    data.put("kkk", new JSONObject().put("charge_type", 1).put("pay_channel_id", 5));
                    result.data = data.toString();
                } catch (JSONException e) {
                    // A malformed answer fails the test instead of passing on unchanged data.
                    throw new IllegalStateException(e);
                }
                callback.onResponse(result);
            });
        }
    }

    /** The player picks QQ (0) or WeChat (1) in the choice dialog. */
    private static void pick(LoginDialog dialog, int button) {
        assertTrue(dialog.isShowing());
        ((ViewGroup) dialog.findViewById(1 << 2).getParent()).getChildAt(button).performClick();
    }

    /** Waits, running the main thread's posts, until the host has a result of this kind. */
    private static String await(FuseCore host, String kind) throws InterruptedException {
        // The loop polls up to 200 times at 50 ms, about ten seconds in all. If nothing arrives it
        // returns null, and the caller's string check then fails.
        for (int i = 0; i < 200 && host.last(kind) == null; i++) {
            Thread.sleep(50);
            idle();
        }
        return host.last(kind);
    }

    private static KKKGameChargeInfo ysdkCharge() {
        KKKGameChargeInfo info = charge();
        // The host's callback info for YSDK: app id and order, which the pay result hands back.
        info.setCallBackInfo("1101001||cb-1");
        return info;
    }

    /** Init, QQ login, a WeChat login as the switch, unpaid and paid charges, role events, exit. */
    private FuseCore play(Class<? extends YsdkChannel> channelClass) throws Exception {
        FuseCore host = host(channelClass);
        // The cast is kept so the scenario can reach loginDialog and getChannelName, which the
        // base interface lacks.
        YsdkChannel ysdk = (YsdkChannel) host.channel;
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        assertEquals("qq3k", ysdk.getChannelName());

        host.login(activity);
        pick(ysdk.loginDialog, 0);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 qq1101001-"));
        // The login type of the chosen button is written into the login's JSON.
        assertTrue(first, first.contains("\"login_type\":\"qq\""));
        // The dialog handler (LoginDialogHandler) closes the dialog on the login's message 1001.
        idle();
        assertNull(ysdk.loginDialog);
        // RefreshTokenTask hands the login's tokens to the host on its own thread.
        assertTrue(await(host, "token").contains("\"login_type\":\"qq\""));

        host.reLogin(activity);
        // The relogin first logs YSDK out, then shows the choice again.
        assertEquals("logout", YSDKApi.calls.get(YSDKApi.calls.size() - 1));
        pick(ysdk.loginDialog, 1);
        String second = host.last("login");
        assertNotEquals(first, second);
        assertTrue(second, second.startsWith("login 0 wx1101001-"));
        assertTrue(second, second.contains("\"appkey\":\"wxkey1101001\""));
        idle();

        host.pay(activity, ysdkCharge());
        assertTrue(host.last("order").startsWith("order 0 KKK7-r1-"));
        assertEquals("pay -2", host.last("pay"));
        String recharge = YSDKApi.calls.get(YSDKApi.calls.size() - 1);
        // 60 is the charge's 6 at its default rate of 10, as the Tencent test confirms with 6 × 20
        // = 120.
        assertTrue(recharge, recharge.startsWith("recharge 1 60 "));
        // The second login result split on spaces gives [login, 0, openid]. That openid is
        // appended after the callback info.
        assertTrue(recharge, recharge.endsWith(" 1101001||cb-1||" + second.split(" ")[2]));
        YSDKApi.setPaid(true);
        host.pay(activity, ysdkCharge());
        String notice = host.last("notice");
        // The paid charge first posts a notice with amount 6, order id cb-1 and a sign to the
        // notify URL. The pay result only appears after the main thread runs.
        assertTrue(notice, notice.startsWith("notice http://127.0.0.1/notify {"));
        assertTrue(notice, notice.contains("\"amount\":6") && notice.contains("\"order_id\":\"cb-1\""));
        assertTrue(notice, notice.contains("\"sign\":"));
        idle();
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        host.exit(activity);
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
        return host;
    }

    @Test
    public void ysdk() throws Exception {
        FuseCore host = play(YsdkChannel.class);
        YsdkChannel ysdk = (YsdkChannel) host.channel;
        // The saved login data holds the latest openid, which is the WeChat one after the switch.
        assertTrue(ysdk.getDataJson(activity, "login").getString("openid").startsWith("wx1101001-"));
        ysdk.onResume(activity);
        ysdk.onPause(activity);
        // The last two YSDK calls must be resume, then pause, in that order.
        assertEquals("[resume, pause]", YSDKApi.calls.subList(YSDKApi.calls.size() - 2, YSDKApi.calls.size()).toString());
        YsdkChannel.callYSDKForum();
        assertEquals("bbs", ImmersiveIconApi.getInstance().features.get(ImmersiveIconApi.getInstance().features.size() - 1));
        // Logging out also removes the saved login, so getDataJson returns null afterwards.
        assertTrue(ysdk.logoutAndConfirm(activity));
        assertNull(ysdk.getDataJson(activity, "login"));
        ysdk.onDestroy(activity);
        assertEquals("destroy", YSDKApi.calls.get(YSDKApi.calls.size() - 1));
    }

    @Test
    public void defaultChannelIsYsdk() throws Exception {
        play(DefaultChannel.class);
    }

    @Test
    public void ysdkLoginDialog() throws Exception {
        FuseCore host = host(YsdkChannel.class);
        YsdkChannel ysdk = (YsdkChannel) host.channel;
        host.init(activity, false);
        host.login(activity);
        // Closing the choice is reported, and clears pendingFlag.
        ysdk.loginDialog.cancel();
        idle();
        assertEquals("loginview 2 关闭登陆界面", host.last("loginview"));
        assertFalse(ysdk.pendingFlag);

        // A failed sign-in is reported, and LoginRetryTask shows the choice again a second later.
        UserLoginRet failed = new UserLoginRet();
        // The failed result is passed straight to the user listener that YSDKApi registered, as if
        // YSDK had sent it.
        failed.flag = 1001;
        YSDKApi.userListener.OnLoginNotify(failed);
        assertEquals("login -1", host.last("login"));
        // Waits up to about five seconds for the retry to show the dialog again.
        for (int i = 0; i < 100 && !ysdk.loginDialog.isShowing(); i++) {
            Thread.sleep(50);
            idle();
        }
        // The task ends once it sees the flag the shown dialog set.
        for (int i = 0; i < 100 && running("LoginRetryTask"); i++) {
            Thread.sleep(50);
            idle();
        }
        assertFalse(running("LoginRetryTask"));
        pick(ysdk.loginDialog, 1);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 wx1101001-"));
        idle();

        // A saved WeChat login is offered as "authorized"; the countdown signs in by itself.
        host.login(activity);
        LoginDialog authorized = ysdk.loginDialog;
        assertTrue(authorized.isShowing());
        // For a saved login the QQ/WeChat button row is hidden.
        assertEquals(View.GONE, authorized.findViewById(1 << 2).getVisibility());
        for (int i = 0; i < 200 && authorized.isShowing(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Two equal results are expected: the WeChat pick above and the countdown's sign-in with
        // the same account.
        assertEquals(2, host.results().stream().filter(r -> r.equals(first)).count());

        // "直接登录" signs in at once; "切换账号" logs out and offers QQ and WeChat again.
        host.login(activity);
        ysdk.loginDialog.findViewById(7).performClick();
        // The third result is there at once, without idle(), so the direct sign-in runs on the
        // calling thread.
        assertEquals(3, host.results().stream().filter(r -> r.equals(first)).count());
        idle();
        host.login(activity);
        ysdk.loginDialog.findViewById(5).performClick();
        // The account switch brings the QQ/WeChat row back.
        assertEquals(View.VISIBLE, ysdk.loginDialog.findViewById(1 << 2).getVisibility());
        pick(ysdk.loginDialog, 0);
        assertTrue(host.last("login").startsWith("login 0 qq1101001-"));
    }

    @Test
    public void ysdkH5Pay() throws Exception {
        Logger.DEBUG = true;
        FuseCore host = new H5PayHost(YsdkChannel.class);
        YsdkChannel ysdk = (YsdkChannel) host.channel;
        host.init(activity, true);
        host.login(activity);
        pick(ysdk.loginDialog, 0);
        idle();

        int recharges = YSDKApi.calls.size();
        host.pay(activity, ysdkCharge());
        // The H5 answer means YSDK gets no recharge call.
        assertEquals(recharges, YSDKApi.calls.size());
        // The pay channel the order chose goes into the page's request.
        String params = null;
        // The last matching line is kept. It is only logged because Logger.DEBUG was set at the
        // start of this test.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("commonsdk")) {
            if (item.msg.startsWith("h5 pay params: ")) {
                params = item.msg;
            }
        }
        assertNotNull(params);
        assertTrue(params, params.contains("\"pay_channel_id\":5"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Web3KActivity.class.getName(), started.getComponent().getClassName());
        String url = started.getStringExtra("gm_url");
        assertTrue(url, url.startsWith("http://127.0.0.1:8089/?ac=wap&ct=Kpay&"));
        assertTrue(url, url.contains("&p=") && url.contains("&ts="));

        // The started intent is replayed into a real Web3KActivity so the page's own handling can
        // be tested.
        Web3KActivity page = Robolectric.buildActivity(Web3KActivity.class, started).setup().get();
        WebView web = page.findViewById(id(page, "kkk_fuse_webview"));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Once the first page finishes loading, the back button stays hidden.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, page.findViewById(id(page, "kkk_fuse_webview_back")).getVisibility());
        page.findViewById(id(page, "kkk_fuse_close")).performClick();
        assertTrue(page.isFinishing());

        // A WeChat pay link without WeChat installed closes the page; the back key leaves it too.
        page = Robolectric.buildActivity(Web3KActivity.class, started).setup().get();
        web = page.findViewById(id(page, "kkk_fuse_webview"));
        // Ordinary page links load in the WebView, while the weixin: link is taken over and closes
        // the page.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"));
        assertTrue(page.isFinishing());
        page = Robolectric.buildActivity(Web3KActivity.class, started).setup().get();
        page.findViewById(id(page, "kkk_fuse_webview_back")).performClick();
        assertTrue(page.isFinishing());
    }

    private static int id(Web3KActivity page, String name) {
        // Resource ids are looked up by name at run time, since the test cannot refer to the
        // page's R class.
        return page.getResources().getIdentifier(name, "id", page.getPackageName());
    }

    @Test
    public void ysdkWeChatEntryForwardsShareResult() {
        List<String> answers = new ArrayList<String>();
        // The holder is static, so it is reset in finally even when an assertion fails.
        WXApiHolder.wxApi = (type, code, extra) -> answers.add(type + " " + code);
        try {
            CommonSdkImplYSDKWXEntryActivity entry = Robolectric.buildActivity(CommonSdkImplYSDKWXEntryActivity.class)
                    .setup().get();
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = -2;
            entry.onResp(resp);
            // The share response's errCode of -2 is passed on unchanged with type 3, and the entry
            // activity then finishes.
            assertEquals("[3 -2]", answers.toString());
            assertTrue(entry.isFinishing());
        } finally {
            WXApiHolder.wxApi = null;
        }
    }

    @Test
    public void tencent() throws Exception {
        FuseCore host = host(TencentChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        // Init must set the offer id and release environment, and bind the Unipay service.
        assertTrue(UnipayPlugAPI.calls.toString(), UnipayPlugAPI.calls.containsAll(Arrays.asList("offer 1101002", "env release", "bind")));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 qq1101002-"));
        host.reLogin(activity);
        // The third space-separated field of the login result is the openid, which changes on
        // relogin.
        String openid = host.last("login").split(" ")[2];
        assertNotEquals(first.split(" ")[2], openid);

        host.pay(activity, charge());
        assertTrue(host.last("order").startsWith("order 0 KKK7-r1-"));
        String save = UnipayPlugAPI.calls.get(UnipayPlugAPI.calls.size() - 1);
        // The save call records the openid, 1, the coin count 60 and an order field.
        assertTrue(save, save.startsWith("save " + openid + " 1 60 "));
        idle();
        assertEquals("pay -2", host.last("pay"));
        // An unpaid charge sends no notice to the server.
        assertNull(host.last("notice"));
        // At a rate of 20 the coins sent are 6 yuan's worth, 120, as in the order's saveNum.
        UnipayPlugAPI.setPaid(true);
        KKKGameChargeInfo byTwenty = charge();
        byTwenty.setRate(20);
        host.pay(activity, byTwenty);
        idle();
        assertEquals("pay 0", host.last("pay"));
        // At rate 20 the coin count is 6 × 20 = 120. The fifth field must match the first save's.
        assertTrue(UnipayPlugAPI.calls.toString(), UnipayPlugAPI.calls.contains("save " + openid + " 1 120 " + save.split(" ")[4]));
        String notice = host.last("notice");
        assertTrue(notice, notice.startsWith("notice http://127.0.0.1/notify {"));
        assertTrue(notice, notice.contains("\"amount\":6") && notice.contains("\"income_way\":\"yyb3k\""));

        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        host.channel.controlFlow(activity, false);
        // controlFlow with false unbinds the pay service.
        assertEquals("unbind", UnipayPlugAPI.calls.get(UnipayPlugAPI.calls.size() - 1));
        host.exit(activity);
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
    }

    @Test
    public void tencentH5Pay() throws Exception {
        FuseCore host = new H5PayHost(TencentChannel.class);
        host.init(activity, true);
        host.login(activity);
        int calls = UnipayPlugAPI.calls.size();
        host.pay(activity, charge());
        // With the H5 answer TencentChannel makes no Unipay call and opens the same pay page.
        assertEquals(calls, UnipayPlugAPI.calls.size());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Web3KActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("gm_url").startsWith("http://127.0.0.1:8089/?ac=wap&ct=Kpay&"));
    }
}
