package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import java.security.Permission;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.fuse.FuseCore;

/**
 * What the channel tests share: a game activity, the fuse-core stand-in as host, and a game's pay
 * request and role.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ChannelTestBase {
    protected Activity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonBackLoginInfo.getInstance().userId = null;
    }

    protected FuseCore host(Class<?> channelClass) throws ReflectiveOperationException {
        return new FuseCore(channelClass.getName(), RuntimeEnvironment.getApplication());
    }

    /** Runs what was posted to the main thread. */
    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Plays the back key with System.exit turned into an exception, since a channel may end the
     * process when the player quits; gives "exit N" when it tried, else null.
     */
    @SuppressWarnings("removal")
    protected String exitWithoutEndingProcess(FuseCore host) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            host.exit(activity);
            return null;
        } catch (SecurityException e) {
            return e.getMessage();
        } finally {
            System.setSecurityManager(previous);
        }
    }

    /** The last call a stand-in recorded. */
    protected static String last(List<String> calls) {
        synchronized (calls) {
            return calls.get(calls.size() - 1);
        }
    }

    /** Waits, 5 s at most, for a call that a channel makes on its own thread. */
    protected static void awaitCall(List<String> calls, String call) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            synchronized (calls) {
                if (calls.contains(call)) {
                    return;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no call " + call + " in " + calls);
    }

    /** Whether a thread is running code of this task class. */
    protected static boolean running(String task) {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().endsWith("." + task)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A 6 yuan pay request for 60 diamonds. */
    protected static KKKGameChargeInfo charge() {
        KKKGameChargeInfo info = new KKKGameChargeInfo();
        info.setAmount(600);
        info.setRate(10);
        info.setChargeMount(60);
        info.setProductName("60钻石");
        info.setProductId("p60");
        info.setProductIdCp("cp60");
        info.setCallBackInfo("cb-1");
        info.setChannelNotifyUrl("http://127.0.0.1/notify");
        info.setRoleId("r1");
        info.setRoleName("hero");
        info.setRoleLevel("10");
        info.setServerId("7");
        info.setServerName("s7");
        info.setVipLevel("1");
        info.setLastMoney("100");
        return info;
    }

    protected static KKKGameRoleData role() {
        KKKGameRoleData role = new KKKGameRoleData();
        role.setRoleId("r1");
        role.setRoleName("hero");
        role.setRoleLevel("10");
        role.setServerId("7");
        role.setServerName("s7");
        role.setVipLevel("1");
        role.setRoleCTime("1700000000");
        role.setRoleLevelMTime("1700000100");
        role.setPartyName("guild");
        role.setPartyId("9");
        role.setPower("1000");
        role.setUserMoney("100");
        return role;
    }
}
