/*
 * Drives the Huawei, OPPO, vivo, Xiaomi and Meizu channels through a FuseCore host and checks the
 * result strings and the calls each SDK class records. Robolectric shadows play the platform
 * parts: started activities, dialogs, notification settings and package metadata. Huawei answers
 * on other threads, so awaitResult and short polling loops wait for it, while Xiaomi's answers are
 * posted to the main looper and need idle(). unpay clears the paid flags after each test.
 */
package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.heytap.mcssdk.PushManager;
import com.huawei.android.hms.agent.HMSAgent;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.nearme.game.sdk.GameCenterSDK;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.inter.ICallback;
import cn.draritro.gamesdk.channel.impl.vivo.CommonSdkImplVivo;
import cn.draritro.gamesdk.fuse.FuseCore;

/**
 * Huawei, OPPO, vivo, Xiaomi and Meizu played through the fuse-core stand-in.
 */
public class HuaweiToMeizuChannelsTest extends ChannelTestBase {

    /**
     * setPaid is called on the classes, so clearing it keeps the next test's first payment
     * failing.
     */
    @After
    public void unpay() {
        HMSAgent.setPaid(false);
        GameCenterSDK.setPaid(false);
        VivoUnionSDK.setPaid(false);
        MiCommplatform.setPaid(false);
        MzGameCenterPlatform.setPaid(false);
    }

    /**
     * Waits while the result of this kind is missing or still equals before, up to 100 rounds of
     * 50 ms.
     */
    private static void awaitResult(FuseCore host, String kind, String before) throws InterruptedException {
        // On timeout it returns without failing; the assertion that follows reports the problem.
        for (int i = 0; i < 100 && (host.last(kind) == null || host.last(kind).equals(before)); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void huawei() throws Exception {
        FuseCore host = host(HuaweiChannel.class);
        host.init(activity, true);
        assertEquals("init 0 华为HMS初始化成功", host.last("init"));
        // Runs what init posted to the main thread before login starts.
        idle();
        // The first player is not verified: the real-name page opens, and its result (passed on by
        // the host) finishes the login.
        host.login(activity);
        // Login opens the real-name page for a result with request code 3332.
        assertEquals(3332, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        ((HuaweiChannel) host.channel).onActivityResult(activity, 3332, Activity.RESULT_OK, null);
        // The login result follows on another thread after the page result.
        awaitResult(host, "login", null);
        String first = host.last("login");
        // The verified player is reported as adult.
        assertTrue(first, first.contains("\"hasAdult\":1"));
        // The push token came in through the push broadcast.
        assertTrue(first, first.matches(".*\"push_token\":\"[0-9a-f]{32}\".*"));
        host.reLogin(activity);
        awaitResult(host, "login", first);
        // The switch result is awaited against the first, so it is a different login.
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -1", host.last("pay"));
        // The pay record holds the order id, the amount 600 as 6.00 and true.
        assertTrue(last(HMSAgent.calls), last(HMSAgent.calls).matches("pay KKK7-r1-\\d+ 6.00 true"));
        HMSAgent.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        // The player report is written from another thread; poll up to 5 s for it.
        for (int i = 0; i < 100 && !last(HMSAgent.calls).startsWith("player"); i++) {
            Thread.sleep(50);
        }
        // The player record lists role()'s server name, role name and level.
        assertEquals("player s7 hero 10", last(HMSAgent.calls));
        host.channel.controlFlow(activity, true);
        // controlFlow(true) shows the float.
        assertEquals("float show", last(HMSAgent.calls));
        host.exit(activity);
        // Huawei leaves the exit box to the game.
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
    }

    @Test
    public void oppo() throws Exception {
        // The notifications are off, so init asks for them with the confirm dialog.
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // The host is made after turning notifications off, so init sees them disabled.
        FuseCore host = host(OppoChannel.class);
        host.init(activity, true);
        // Init still reports code 0, with an empty message.
        assertEquals("init 0 ", host.last("init"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming the dialog opens the notification settings.
        firstButton(dialog).performClick();
        assertTrue(PushManager.getInstance().settingsOpened);

        // Login runs token, user info and the real-name age through the channel's helpers.
        host.login(activity);
        String first = host.last("login");
        // The login carries a uid, an oppo user name and the real-name age.
        assertTrue(first, first.matches("login 0 2882303761-\\d+ oppo\\d+ .*\"age\":\\d+.*"));
        // The user name from user info is stored for the game.
        assertTrue(CommonBackLoginInfo.getInstance().userName.startsWith("oppo"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));
        // A failed login step, a token answer without its keys and user info without its fields
        // each end the login as failed.
        OppoChannel oppo = (OppoChannel) host.channel;
        // A callback made by hand drives each failure route.
        LoginApiCallback login = new LoginApiCallback(oppo, activity);
        login.onFailure("cancel", 1);
        new OppoLoginHelper(login).onFailure("network", 1);
        new OppoLoginHelper(login).onSuccess("{}");
        oppo.parseLoginResult("{}", 18);
        // Four routes, four "login -2" results: a failed login step, a failed helper call, a token
        // answer "{}" without keys and user info "{}" without fields.
        assertEquals(4, Collections.frequency(host.results(), "login -2"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The pay record ends with the amount 600 and the product name.
        assertTrue(last(GameCenterSDK.getInstance().calls).endsWith(" 600 60钻石"));
        GameCenterSDK.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleCreate(activity, role());
        // roleCreate records role r1 and level 10.
        assertEquals("role r1 10", last(GameCenterSDK.getInstance().calls));
        // A one-element array lets the anonymous callback store the grade.
        final String[] grade = new String[1];
        OppoChannel.getVipGrade(new ICallback() {
            @Override
            public void onSuccess(Object result) {
                grade[0] = String.valueOf(result);
            }

            @Override
            public void onFailure(String msg, int code) {
            }

            @Override
            public void onLoadImage(android.graphics.Bitmap bitmap) {
            }
        });
        // The grade is read right after the call, so the callback has already run with a number.
        assertTrue(grade[0].matches("\\d+"));
        OppoChannel.callOppoForum();
        // Opening the forum is recorded as "forum".
        assertEquals("forum", last(GameCenterSDK.getInstance().calls));
        host.exit(activity);
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }

    /**
     * Finds the first Button among the children of the dialog content's first child.
     */
    private static android.widget.Button firstButton(Dialog dialog) {
        // The content view's first child is taken as the dialog's layout and cast to ViewGroup.
        android.view.ViewGroup layout = (android.view.ViewGroup) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof android.widget.Button) {
                return (android.widget.Button) layout.getChildAt(i);
            }
        }
        // Without a button the caller's performClick fails on null.
        return null;
    }

    @Test
    public void vivo() throws Exception {
        FuseCore host = host(CommonSdkImplVivo.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 1001-"));
        // Channel data carries channelInfo "vivo-1001".
        assertEquals("vivo-1001", ((CommonSdkImplVivo) host.channel).getDataJson(activity, "").getString("channelInfo"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        // The order step brings the signature and the notify address that charge needs.
        host.pay(activity, charge());
        // vivo reports an unpaid charge as -1.
        assertEquals("pay -1", host.last("pay"));
        // The pay record holds the order id, the amount 600, the notify address from charge() and
        // the uid.
        assertTrue(last(VivoUnionSDK.calls), last(VivoUnionSDK.calls).matches("pay KKK7-r1-\\d+ 600 http://127.0.0.1/notify 1001-\\d+"));
        VivoUnionSDK.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));
        // A paid order is completed through the SDK afterwards.
        assertTrue(last(VivoUnionSDK.calls).startsWith("complete "));
        // The next login signs and queries the order whose result came back through the handler.
        host.login(activity);
        // The query is the second to last record; poll up to 5 s for it.
        for (int i = 0; i < 100 && !VivoUnionSDK.calls.get(VivoUnionSDK.calls.size() - 2).startsWith("query "); i++) {
            Thread.sleep(50);
        }
        // The next login first asks the server for a sign.
        assertTrue(host.last("request").startsWith("request get_sign "));
        // The query names "vivo" plus the order id and a 32-digit hex sign.
        assertTrue(VivoUnionSDK.calls.get(VivoUnionSDK.calls.size() - 2).matches("query vivoKKK7-r1-\\d+ [0-9a-f]{32}"));

        // The update check opens the vivo store page when the server knows a newer version.
        ((CommonSdkImplVivo) host.channel).channelUpdate("");
        // The update check asks the server for the online version.
        assertTrue(host.last("request").startsWith("request getVivoOnlineVersion "));
        Intent update = shadowOf(activity).getNextStartedActivity();
        // A newer version opens a page whose address uses the vivogame scheme.
        assertEquals("vivogame", update.getData().getScheme());

        host.channel.roleLogin(activity, role());
        host.exit(activity);
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }

    @Test
    public void xiaomi() throws Exception {
        FuseCore host = host(MiSdkChannel.class);
        host.welcome(activity);
        // The welcome answer is posted to the main looper and arrives only after idle().
        idle();
        assertEquals("welcome 0 null", host.last("welcome"));
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.contains("\"session\""));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        // Pay results are posted to the main looper, so idle() runs before each check.
        host.pay(activity, charge());
        idle();
        assertEquals("pay -2", host.last("pay"));
        MiCommplatform.setPaid(true);
        host.pay(activity, charge());
        idle();
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLevelUpdate(activity, role());
        // The level update records role r1, level 10 and server 7.
        assertEquals("role r1 10 7", last(MiCommplatform.getInstance().calls));
        host.exit(activity);
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }

    @Test
    public void xiaomiWithoutItsKeysFailsInitWhenTheHostAsks() throws Exception {
        // The package metadata is changed in place for this test.
        Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
        String keys = metaData.getString("kkk_key_id_mi");
        // Without the key the channel must fail init.
        metaData.remove("kkk_key_id_mi");
        try {
            FuseCore host = host(MiSdkChannel.class);
            host.init(activity, true);
            // Init fails with -1.
            assertEquals("init -1 初始化失败", host.last("init"));
        } finally {
            // Puts the key back even when the assertion fails, so the rest of the run still has
            // it.
            metaData.putString("kkk_key_id_mi", keys);
        }
    }

    @Test
    public void meizu() throws Exception {
        FuseCore host = host(MeizuChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        // The login carries a uid and the real-name age.
        assertTrue(first, first.matches("login 0 1001-\\d+ .*\"age\":\\d+.*"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        // An order is fetched first and reported as code 0.
        assertTrue(host.last("order").startsWith("order 0 "));
        assertEquals("pay -2", host.last("pay"));
        MzGameCenterPlatform.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));
        // The paid call holds the order id, amount 6 and a 32-digit hex sign.
        assertTrue(last(MzGameCenterPlatform.calls), last(MzGameCenterPlatform.calls).matches("pay KKK7-r1-\\d+ 6 [0-9a-f]{32}"));

        host.channel.roleLogin(activity, role());
        // roleLogin records role r1 and level 10.
        assertEquals("role r1 10", last(MzGameCenterPlatform.calls));
        host.exit(activity);
        // Meizu answers exit itself with code 0.
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }
}
