package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import cn.draritro.gamesdk.fuse.FuseCore;

import com.android.splus.sdk._splussdk._SplusSdk;
import com.android.splus.sdk.apiinterface.APIConstants;
import com.android.splus.sdk.apiinterface.PayManager;
import com.android.splus.sdk.apiinterface.h5login.YhyH5LoginActivity;
import com.android.splus.sdk.apiinterface.h5pay.YhyH5PayActivity;
import com.android.splus.server.SplusServer;

/**
 * The 11wan channel on the 11wan SDK (partner 105) and the 11wan server stand-in; the H5 pages
 * are played as their script would: it hands the server's answer to the page's "sdk" object.
 */
public class Splus11wanTest extends ChannelTestBase {

    @Before
    public void freshSdk() throws Exception {
        SplusServer.start();
        reset(PayManager.class, "mPayManager");
        reset(_SplusSdk.class, "instance");
    }

    @After
    public void unpay() {
        SplusServer.setPaid(false);
    }

    /** Drops a singleton, so that each test starts from a fresh SDK. */
    static void reset(Class<?> owner, String field) throws ReflectiveOperationException {
        Field instance = owner.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void playsInitLoginSwitchChargeRoleExit() throws Exception {
        FuseCore host = host(CommonSdkImpl11wan.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        assertEquals("http://127.0.0.1:" + SplusServer.PORT + "/login", APIConstants.LOGIN_URL);

        host.login(activity);
        WebView loginPage = page(YhyH5LoginActivity.class);
        String url = shadowOf(loginPage).getLastLoadedUrl();
        assertTrue(url, url.startsWith(APIConstants.SPLUS_URL + "/wap/login?"));
        // The page hands the server's answer to sdk.sdkLogin; without a sign the server refuses.
        ((YhyH5LoginActivity.YhyJavascriptInterface) sdk(loginPage)).sdkLogin(fetch(url.replaceFirst("sign=", "nosign=")));
        assertEquals("login -1", host.last("login"));
        ((YhyH5LoginActivity.YhyJavascriptInterface) sdk(loginPage)).sdkLogin(fetch(url));
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 sp1001-"));

        // The channel's one-argument switch is the two-argument one with its login callback.
        host.reLogin(activity);
        WebView switchPage = page(YhyH5LoginActivity.class);
        ((YhyH5LoginActivity.YhyJavascriptInterface) sdk(switchPage)).sdkLogin(fetch(shadowOf(switchPage).getLastLoadedUrl()));
        assertNotEquals(first, host.last("login"));
        assertTrue(host.last("login").startsWith("login 0 sp1001-"));

        // Not paid: the cashier page cancels and the player confirms.
        host.pay(activity, charge());
        WebView payPage = page(YhyH5PayActivity.class);
        String answer = fetch(shadowOf(payPage).getLastLoadedUrl());
        assertTrue(answer, answer.contains("\"code\":0") && answer.contains("KKK7-r1-1"));
        ((YhyH5PayActivity.YhyJavascriptInterface) sdk(payPage)).onPayCanle();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("pay -2", host.last("pay"));
        // Paid: the page reports success, which the SDK gives with no account.
        SplusServer.setPaid(true);
        host.pay(activity, charge());
        payPage = page(YhyH5PayActivity.class);
        answer = fetch(shadowOf(payPage).getLastLoadedUrl());
        assertTrue(answer, answer.contains("\"code\":1"));
        ((YhyH5PayActivity.YhyJavascriptInterface) sdk(payPage)).onPaySuccess(answer);
        assertEquals("pay 0", host.last("pay"));

        // The role report reaches the server's data log with the server id in its place.
        int logs = SplusServer.dataLogs.size();
        host.channel.roleLogin(activity, role());
        CommonSdkImpl11wan channel = (CommonSdkImpl11wan) host.channel;
        for (int i = 0; i < 250 && SplusServer.dataLogs.size() == logs; i++) {
            idle();
            channel.onPause(activity);
            Thread.sleep(20);
        }
        String log = SplusServer.dataLogs.get(SplusServer.dataLogs.size() - 1);
        assertTrue(log, log.contains("\"logType\":\"login\"") && log.contains("\"serverId\":\"7\"")
                && log.contains("\"roleId\":\"r1\"") && log.contains("\"appId\":\"1000009\""));

        channel.onStart(activity);
        channel.onRestart(activity);
        channel.onResume(activity);
        channel.onActivityResult(activity, 1, Activity.RESULT_OK, new Intent());
        channel.onNewIntent(activity, new Intent());
        channel.onStop(activity);
        channel.onDestroy(activity);
        idle();

        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
        idle();
        assertTrue(activity.isFinishing());
    }

    /** Waits for the SDK to open an activity of this class, opens it and gives its WebView. */
    private WebView page(Class<? extends Activity> pageClass) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 250 && intent == null; i++) {
            idle();
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                Thread.sleep(20);
            }
        }
        assertEquals(pageClass.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(pageClass, intent).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    private static Object sdk(WebView page) {
        ShadowWebView web = shadowOf(page);
        return web.getJavascriptInterface("sdk");
    }

    /** What the page's script gets from the server. */
    private static String fetch(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        in.transferTo(body);
        in.close();
        return body.toString("UTF-8");
    }
}
