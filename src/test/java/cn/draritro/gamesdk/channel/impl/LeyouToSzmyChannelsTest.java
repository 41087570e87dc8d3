/*
 * Drives nine more channel adapters through a FuseCore host, each from init through login,
 * relogin, pay, the three role reports and exit. Results the channel hands the game are read with
 * host.last(kind), null when none of that kind came; what the channel sent its SDK is read from a
 * calls list or, for some SDKs, from other recorded fields. Several channels report from threads
 * of their own, so those checks first take the list size and then wait with awaitCall(list, size).
 * unpay clears each SDK's static paid flag after every test so that the next test's first pay
 * fails as expected.
 */
package cn.draritro.gamesdk.channel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.fuse.FuseCore;

import com.bignox.sdk.NoxSDKPlatform;
import com.immomo.gamesdk.api.MDKMomo;
import com.immomo.gamesdk.api.MDKOperate;
import com.immomo.gamesdk.manager.MsgManager;
import com.immomo.gamesdk.trade.MDKTrade;
import com.immomo.gamesdk.util.MDKLogoPlaceType;
import com.iqiyi.sdk.platform.GamePlatform;
import com.moge.sdk.MGSDKManager;
import com.muzhiwan.sdk.core.MzwSdkController;
import com.pptv.vassdk.agent.PptvVasAgent;
import com.qq5sdk.api.QQ5Sdk;
import com.sandglass.game.SGGameProxy;
import com.ss.android.common.applog.TeaAgent;

import mzyw.du.datas.RoleDataSubmit;
import zty.sdk.game.GameSDK;

/**
 * Leyou, Linyou, Momo, Muzhi, Muzhiwan, Nox, PPS, PPTV and szmy played through the fuse-core stand-in.
 */
public class LeyouToSzmyChannelsTest extends ChannelTestBase {

    /**
     * The flags are static; one left true would make the next test's first pay succeed.
     */
    @After
    public void unpay() {
        MGSDKManager.setPaid(false);
        SGGameProxy.setPaid(false);
        MDKTrade.setPaid(false);
        GameSDK.setPaid(false);
        MzwSdkController.setPaid(false);
        NoxSDKPlatform.setPaid(false);
        GamePlatform.setPaid(false);
        PptvVasAgent.setPaid(false);
        QQ5Sdk.setPaid(false);
    }

    /** Waits up to 5 s for a channel's own thread to add a call. */
    private static void awaitCall(List<String> calls, int size) throws InterruptedException {
        // Polls every 10 ms, up to 500 times, until the list holds more than size entries; with
        // size 4 it returns once a fifth call is in.
        for (int i = 0; i < 500 && calls.size() <= size; i++) {
            Thread.sleep(10);
        }
        // Fails only when the list never grew past size within the loop.
        assertTrue("no call from the channel's thread", calls.size() > size);
    }

    @Test
    public void leyou() throws Exception {
        FuseCore host = host(LeyouChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        // The user id starts with the activity's package name and a dash.
        assertTrue(first, first.startsWith("login 0 " + activity.getPackageName() + "-"));
        List<String> calls = MGSDKManager.getInstance(activity).calls;
        host.reLogin(activity);
        // The relogin logs out, and that logout is the newest call.
        assertEquals("logout", calls.get(calls.size() - 1));
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The pay call carries the amount, role values and the product name.
        assertEquals("pay 6 7 r1 60钻石 cb-1", last(calls));
        MGSDKManager.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        // Role login sends false and role create true in the same role call.
        assertEquals("role false 7 r1 hero 10", last(calls));
        host.channel.roleCreate(activity, role());
        assertEquals("role true 7 r1 hero 10", last(calls));
        host.channel.roleLevelUpdate(activity, role());
        assertEquals("role false 7 r1 hero 10", last(calls));
        ((LeyouChannel) host.channel).onResume(activity);
        assertEquals("resume", last(calls));
        // The SDK's exit dialog ends the game itself; the channel reports nothing back.
        host.exit(activity);
        assertEquals("exit", last(calls));
        // No exit result reaches the game, so last gives null.
        assertNull(host.last("exit"));
    }

    @Test
    public void linyou() throws Exception {
        FuseCore host = host(LinyouChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        // Fetched after init.
        List<String> calls = SGGameProxy.instance().calls;
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 u"));
        // The login JSON carries the 3KWAN_Appkey field.
        assertTrue(first, first.contains("\"3KWAN_Appkey\""));
        // Message 200 from the host finishes the login: the user id goes to the SDK and the float shows.
        idle();
        // After idle, the channel's user id matches the one the host stored for the login.
        assertEquals(CommonBackLoginInfo.getInstance().userId, ((LinyouChannel) host.channel).userId);
        assertEquals("showFloat", last(calls));
        assertTrue(calls.contains("server s1"));
        // The first relogin switches account in the SDK, which signs the next user in as a switch.
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));
        // A login after the switch ends with 1.
        assertTrue(host.last("login"), host.last("login").endsWith(" 1"));
        // Lets the switch's pending work run before pay.
        idle();

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The fixed-price pay carries the product name, 600 and the callback value.
        assertEquals("payFixed 60钻石 600 cb-1", last(calls));
        SGGameProxy.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        // Role login sends an extend call whose map starts with the role id, level and name.
        assertTrue(last(calls), last(calls).startsWith("extend {roleId=r1, roleLevel=10, roleName=hero"));
        host.channel.roleCreate(activity, role());
        // Create reports type 4 and level update type 3.
        assertEquals("report 4 r1 hero 10", last(calls));
        host.channel.roleLevelUpdate(activity, role());
        assertEquals("report 3 r1 hero 10", last(calls));

        // The public update hook answers the game's handler: 1, no update.
        final List<Integer> answers = new ArrayList<Integer>();
        // The handler runs on the main looper, so answers stays empty until idle lets queued
        // messages run.
        LinyouChannel.updateApk(activity, false, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answers.add(msg.what);
            }
        });
        idle();
        // One message with what equal to 1.
        assertEquals("[1]", answers.toString());
        ((LinyouChannel) host.channel).onPause(activity);
        assertEquals("pause", last(calls));

        host.exit(activity);
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }

    @Test
    public void momo() throws Exception {
        FuseCore host = host(MomoChannelImpl.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        List<String> calls = MDKMomo.defaultMDKMomo().calls;
        host.login(activity);
        String first = host.last("login");
        // The login JSON holds a userid starting with momo1001-.
        assertTrue(first, first.contains("\"userid\":\"momo1001-"));
        // Message 200 from the host shows the floating logo.
        idle();
        // After idle the logo is shown at the lower left.
        assertEquals(MDKLogoPlaceType.MDKLogoPlaceLeftLower, MsgManager.getDefaultMsgManager(activity).shownAt);
        assertEquals(CommonBackLoginInfo.getInstance().userId, ((MomoChannelImpl) host.channel).userId);
        host.reLogin(activity);
        // The relogin logs out somewhere in the list, not necessarily last.
        assertTrue(calls.contains("logout"));
        assertNotEquals(first, host.last("login"));
        idle();

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The pay is recorded in MDKTrade's lastPay, not in the calls list.
        assertTrue(MDKTrade.getInstance().lastPay, MDKTrade.getInstance().lastPay.matches("p60 KKK7-r1-\\d+ COMMTRADE"));
        MDKTrade.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        // The enter-server report runs on the channel's own thread; the role name is the role's name.
        int size = calls.size();
        host.channel.roleLogin(activity, role());
        // Waits for at least two new calls after size, since both the server call and the player
        // call are expected.
        awaitCall(calls, size + 1);
        assertTrue(calls.contains("server 7"));
        String enter = null;
        // Scans only the calls added since size, under the list's lock, keeping the last one
        // starting with "player ".
        synchronized (calls) {
            for (String call : calls.subList(size, calls.size())) {
                if (call.startsWith("player ")) {
                    enter = call;
                }
            }
        }
        // The enter report is an enterServer event with roleName hero.
        assertTrue(enter, enter.contains("\"_id\":\"enterServer\"") && enter.contains("\"roleName\":\"hero\""));
        host.channel.roleCreate(activity, role());
        assertTrue(last(calls), last(calls).contains("\"_id\":\"createRole\""));
        host.channel.roleLevelUpdate(activity, role());
        assertTrue(last(calls), last(calls).contains("\"_id\":\"levelUp\""));

        // The static foreground flag is cleared first; onResume then records active.
        MomoChannelImpl.isForeground = false;
        ((MomoChannelImpl) host.channel).onResume(activity);
        assertEquals("active", last(calls));
        // showPersonView returns true for this channel.
        assertTrue(host.channel.showPersonView(activity));
        MomoChannelImpl.share(activity, "title", "text");
        // The share goes to MDKOperate's shares list with title, text and the user.
        assertEquals("title text momo1001", last(MDKOperate.shares));
        // The SDK's token-expired broadcast reaches the game as a logout.
        activity.sendBroadcast(new Intent(activity.getPackageName() + ".com.immomo.com.TOKEN"));
        idle();
        // The token broadcast ends as a logout with code 0, read after idle.
        assertEquals("logout 0 token过期", host.last("logout"));

        host.exit(activity);
        // Exit leaves the dialog to the game.
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
        host.channel.onDestroy(activity);
        // onDestroy clears the logo position back to null.
        assertNull(MsgManager.getDefaultMsgManager(activity).shownAt);
    }

    @Test
    public void muzhi() throws Exception {
        FuseCore host = host(MuzhiChannel.class);
        host.init(activity, true);
        assertEquals("init 0 SDK初始化成功", host.last("init"));
        List<String> calls = GameSDK.calls;
        host.login(activity);
        String first = host.last("login");
        // Here the first field is 100 plus digits and the second starts with the package name.
        assertTrue(first, first.matches("login 0 100\\d+ " + activity.getPackageName() + "-\\d+ null null"));
        idle();
        // After idle, the float call is the newest.
        assertEquals("float", last(calls));
        host.reLogin(activity);
        // The relogin calls changeUsn.
        assertEquals("changeUsn", last(calls));
        assertNotEquals(first, host.last("login"));
        idle();

        // Muzhi takes no pay listener: the game hears nothing back from the SDK.
        host.pay(activity, charge());
        // Without a paid flag the SDK records "not paid"; no result reaches the game.
        assertTrue(last(calls), last(calls).matches("pay 6 KKK7-r1-\\d+ 60钻石 not paid"));
        GameSDK.setPaid(true);
        host.pay(activity, charge());
        assertTrue(last(calls), last(calls).endsWith(" paid"));
        // Neither pay produced a pay result for the game.
        assertNull(host.last("pay"));

        // Role reports ask the host for the channel's server id, then upload on their own thread.
        int size = RoleDataSubmit.uploads.size();
        host.channel.roleLogin(activity, role());
        // The uploads list grows from another thread; the wait returns once one new upload is in.
        awaitCall(RoleDataSubmit.uploads, size);
        // The upload starts with 3001 and md5.
        assertTrue(last(RoleDataSubmit.uploads), last(RoleDataSubmit.uploads).startsWith("3001 md5 "));
        // The channel holds the server id 7 it asked the host for.
        assertEquals(7, ((MuzhiChannel) host.channel).channelServerId);
        host.channel.roleCreate(activity, role());
        // A second upload from role create, then a third after the level update.
        awaitCall(RoleDataSubmit.uploads, size + 1);
        host.channel.roleLevelUpdate(activity, role());
        // The level update also records the role call with server 7.
        assertTrue(calls.contains("role 7 hero 10"));
        awaitCall(RoleDataSubmit.uploads, size + 2);

        ((MuzhiChannel) host.channel).onResume(activity);
        // onResume records resume in TeaAgent's events list.
        assertEquals("resume", last(TeaAgent.events));
        host.exit(activity);
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }

    @Test
    public void muzhiwan() throws Exception {
        FuseCore host = host(MzwChannel.class);
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        List<String> calls = MzwSdkController.getInstance().calls;
        // Init sends the SDK an init call with 2.
        assertEquals("init 2", last(calls));
        // Code 0 with a message is reported to the game as init -1.
        new MzwInitCallback2((MzwChannel) host.channel, host).onResult(0, "network error");
        assertEquals("init -1 初始化失败", host.last("init"));
        // The login result goes through LoginResultTask, the class the callback names.
        host.login(activity);
        String first = host.last("login");
        // The login JSON carries the appkey.
        assertTrue(first, first.contains("\"appkey\":\"mzw_key_4001\""));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        // The pay result goes through PayResultCallback, the class the channel names.
        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The pay call ends with the appkey, two bars and the order id.
        assertTrue(last(calls), last(calls).matches("pay 6 60钻石 mzw_key_4001\\|\\|KKK7-r1-\\d+"));
        MzwSdkController.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        host.exit(activity);
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
        host.channel.onDestroy(activity);
        // onDestroy records destroy.
        assertEquals("destroy", last(calls));
    }

    @Test
    public void nox() throws Exception {
        FuseCore host = host(NoxChannel.class);
        host.init(activity, true);
        assertEquals("init 0 SDK初始化成功", host.last("init"));
        List<String> calls = NoxSDKPlatform.getInstance().calls;
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 1001-"));
        // A relogin signs out, then in again as the next user.
        host.reLogin(activity);
        // The logout is somewhere in the list, since the new login adds calls after it.
        assertTrue(calls.contains("logout"));
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        // A failed pay reports -1 here.
        assertEquals("pay -1", host.last("pay"));
        // The consume call carries 600, the product name, the prefixed order id, the role id and
        // the role name.
        assertTrue(last(calls), last(calls).matches("consume 600 60钻石 1001\\|\\|KKK7-r1-\\d+ r1 hero"));
        NoxSDKPlatform.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        host.channel.roleLogin(activity, role());
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        ((NoxChannel) host.channel).onPause(activity);
        assertEquals("pause", last(calls));
        host.exit(activity);
        assertEquals("exit 0 退出游戏", host.last("exit"));
    }

    @Test
    public void pps() throws Exception {
        List<String> calls = GamePlatform.getInstance().calls;
        // The list is emptied so that the newest entry comes from building this host.
        calls.clear();
        FuseCore host = host(PpsChannel.class);
        assertEquals("application", last(calls));
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 pps1001-"));
        // After login the slider bar call is the newest.
        assertEquals("sliderBar", last(calls));
        // A cancelled login comes with a failure code and no user.
        new PpsLoginListener(new PpsInitListener((PpsChannel) host.channel, host)).loginResult(-1, null);
        // Code -1 with a null user is reported as login -1.
        assertEquals("login -1", host.last("login"));
        // The game's own switch is not reported back as a float-window switch.
        host.reLogin(activity);
        // The game's switch calls changeAccount in the SDK.
        assertTrue(calls.contains("changeAccount"));
        assertNotEquals(first, host.last("login"));
        // No relogin result reaches the game.
        assertNull(host.last("relogin"));

        // The role login asks the host for the channel's server id and enters the game on its own
        // thread; pay then sends that server id.
        int size = calls.size();
        host.channel.roleLogin(activity, role());
        // Waits for one new call from the channel's thread, the enter call.
        awaitCall(calls, size);
        // The server id is sent with the ppsmobile_s prefix.
        assertEquals("enter ppsmobile_s7", last(calls));
        host.channel.roleCreate(activity, role());
        // Role create adds another call from a thread of its own.
        awaitCall(calls, size + 1);
        host.channel.roleLevelUpdate(activity, role());

        // PPS reports the pay result only to the log.
        host.pay(activity, charge());
        // The pay call carries the server id from the enter report.
        assertTrue(last(calls), last(calls).matches("pay 6 r1 ppsmobile_s7 cb-1 KKK7-r1-\\d+"));
        GamePlatform.setPaid(true);
        host.pay(activity, charge());
        // Neither pay produced a result for the game.
        assertNull(host.last("pay"));

        // At exit the player is signed out of the platform and the game shows its own dialog.
        host.exit(activity);
        // At exit the userLogout call is the newest.
        assertEquals("userLogout", last(calls));
        assertEquals("exit game 游戏自己的退出框", host.last("exit"));
    }

    @Test
    public void pptv() throws Exception {
        FuseCore host = host(PptvChannel.class);
        List<String> calls = PptvVasAgent.calls;
        host.init(activity, true);
        assertEquals("init 0 初始化成功", host.last("init"));
        // Init sends the id 5001.
        assertTrue(calls.contains("init 5001"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 5001-"));
        host.reLogin(activity);
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The order id is prefixed with 5001 and three dashes.
        assertTrue(last(calls), last(calls).matches("pay 6 7 r1 5001---KKK7-r1-\\d+ 60钻石"));
        PptvVasAgent.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        // The enter-game statistic is sent from the channel's own thread.
        int size = calls.size();
        host.channel.roleLogin(activity, role());
        // The enter-game call arrives from another thread, so the wait comes before reading it.
        awaitCall(calls, size);
        assertEquals("enterGame", last(calls));
        host.channel.roleCreate(activity, role());
        // Role create records createRole directly.
        assertEquals("createRole", last(calls));
        host.channel.roleLevelUpdate(activity, role());
        host.channel.controlFlow(activity, true);
        // controlFlow true records showFloat.
        assertEquals("showFloat", last(calls));
        host.exit(activity);
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }

    @Test
    public void szmy() throws Exception {
        FuseCore host = host(QqChannelImpl.class);
        host.init(activity, false);
        // Init with false still succeeds.
        assertEquals("init 0 初始化成功", host.last("init"));
        List<String> calls = QQ5Sdk.getInstance().calls;
        // Init sends 1 and 1001 to the SDK.
        assertTrue(calls.contains("init 1 1001"));
        host.login(activity);
        String first = host.last("login");
        assertTrue(first, first.startsWith("login 0 qq51001-"));
        host.reLogin(activity);
        // The relogin's switchAccount call is the newest.
        assertEquals("switchAccount", last(calls));
        assertNotEquals(first, host.last("login"));

        host.pay(activity, charge());
        assertEquals("pay -2", host.last("pay"));
        // The pay call carries the amount, product id, product name, order id and callback value.
        assertTrue(last(calls), last(calls).matches("pay 6 60 60钻石 KKK7-r1-\\d+ cb-1"));
        QQ5Sdk.setPaid(true);
        host.pay(activity, charge());
        assertEquals("pay 0", host.last("pay"));

        // Entering the game runs on the channel's own thread.
        int size = calls.size();
        host.channel.roleLogin(activity, role());
        awaitCall(calls, size);
        // The enter call carries server 7, the role id, the name and the level.
        assertEquals("enter 7 r1 hero 10", last(calls));
        host.channel.roleCreate(activity, role());
        host.channel.roleLevelUpdate(activity, role());
        // A level update sends only the name and level.
        assertEquals("level hero 10", last(calls));
        ((QqChannelImpl) host.channel).onActivityResult(activity, 1, 2, null);
        // onActivityResult hands the request and result codes to the SDK.
        assertEquals("result 1 2", last(calls));
        host.exit(activity);
        assertEquals("exit 0 游戏退出", host.last("exit"));
    }
}
