/*
 * Plays one full session of CommonSdkImpl11wan against SplusServer: the SDK opens H5 login and
 * cashier pages as activities, and the test answers them through SplusPages, fetching each page's
 * URL from the server and handing the answer to the page's sdk object. freshSdk starts the server
 * and clears the SDK's static singletons before each test; unpay turns the server's paid switch
 * off afterwards. The session covers a refused and an accepted login, a back-key cancel, a switch,
 * a cancelled and a paid charge, a role report landing in the server's data log, the lifecycle
 * hooks and exit.
 */
package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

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

    /**
     * Clearing both singletons makes the SDK build its state again, so a login or pay manager from
     * an earlier test cannot carry over.
     */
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
        // The field must be static: a null target makes set throw for an instance field, and a
        // missing field raises NoSuchFieldException.
        Field instance = owner.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void playsInitLoginSwitchChargeRoleExit() throws Exception {
        FuseCore host = host(CommonSdkImpl11wan.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        // After init the SDK's login URL points at the local server on SplusServer.PORT, so all
        // page traffic stays inside the test.
        assertEquals("http://127.0.0.1:" + SplusServer.PORT + "/login", APIConstants.LOGIN_URL);

        host.login(activity);
        WebView loginPage = SplusPages.page(activity, YhyH5LoginActivity.class);
        String url = shadowOf(loginPage).getLastLoadedUrl();
        assertTrue(url, url.startsWith(APIConstants.SPLUS_URL + "/wap/login?"));
        // The page hands the server's answer to sdk.sdkLogin; without a sign the server refuses.
        ((YhyH5LoginActivity.YhyJavascriptInterface) SplusPages.sdk(loginPage)).sdkLogin(SplusPages.fetch(url.replaceFirst("sign=", "nosign=")));
        // A refused answer reaches the game as login -1; the same page then gets the signed
        // answer.
        assertEquals("login -1", host.last("login"));
        ((YhyH5LoginActivity.YhyJavascriptInterface) SplusPages.sdk(loginPage)).sdkLogin(SplusPages.fetch(url));
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 sp1001-"));

        // Back on the login page's first page gives the login up.
        host.reLogin(activity);
        // The switch opens a new login page; its activity comes from the WebView's context so the
        // back key can be sent to it.
        Activity switchPage = (Activity) SplusPages.page(activity, YhyH5LoginActivity.class).getContext();
        switchPage.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("login -1", host.last("login"));
        // The channel's one-argument switch is the two-argument one with its login callback.
        host.reLogin(activity);
        SplusPages.answer(host, activity);
        assertNotEquals(first, host.last("login"));
        assertTrue(host.last("login").startsWith("login 0 sp1001-"));

        // Not paid: the cashier page cancels and the player confirms.
        host.pay(activity, charge());
        WebView payPage = SplusPages.page(activity, YhyH5PayActivity.class);
        String answer = SplusPages.fetch(shadowOf(payPage).getLastLoadedUrl());
        // The unpaid cashier answer still has code 0 and the order id for server 7 and role r1.
        assertTrue(answer, answer.contains("\"code\":0") && answer.contains("KKK7-r1-1"));
        // The script calls the page's sdk object on a thread of its own, which has no looper.
        Thread script = new Thread(((YhyH5PayActivity.YhyJavascriptInterface) SplusPages.sdk(payPage))::onPayCanle);
        script.start();
        script.join();
        // Draining the looper shows the confirm dialog the cancel posted; after the positive click
        // a second drain delivers the pay result.
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("pay -2", host.last("pay"));
        // Paid: the page reports success, which the SDK gives with no account.
        SplusServer.setPaid(true);
        host.pay(activity, charge());
        SplusPages.answer(host, activity);
        assertEquals("pay 0", host.last("pay"));

        // The role report reaches the server's data log with the server id in its place.
        int logs = SplusServer.dataLogs.size();
        host.channel.roleLogin(activity, role());
        CommonSdkImpl11wan channel = (CommonSdkImpl11wan) host.channel;
        // Up to 250 rounds of about 20 ms, each draining the looper and calling onPause, stop once
        // a new data log appears; the log read afterwards is the newest.
        for (int i = 0; i < 250 && SplusServer.dataLogs.size() == logs; i++) {
            idle();
            channel.onPause(activity);
            Thread.sleep(20);
        }
        String log = SplusServer.dataLogs.get(SplusServer.dataLogs.size() - 1);
        assertTrue(log, log.contains("\"logType\":\"login\"") && log.contains("\"serverId\":\"7\"")
                && log.contains("\"roleId\":\"r1\"") && log.contains("\"appId\":\"1000009\""));

        // The remaining hooks are called only to show they run without throwing; nothing is
        // asserted on them.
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
        // Exit finishes the game activity through the looper, so it is drained before isFinishing
        // is checked.
        idle();
        assertTrue(activity.isFinishing());
    }
}
