package cn.draritro.gamesdk.example;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.fuse.FuseCore;

/**
 * The example: plays a game on the channels named by -Dchannel (class names, comma separated)
 * through the fuse-core stand-in, and prints every result the host gets. See the README.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {

    @Test
    public void play() throws Exception {
        for (String name : System.getProperty("channel", "cn.draritro.gamesdk.channel.impl.StubChannel").split(",")) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            String channelClass = name.contains(".") ? name.trim() : "cn.draritro.gamesdk.channel.impl." + name.trim();
            FuseCore host = new FuseCore(channelClass, RuntimeEnvironment.getApplication());
            host.welcome(activity);
            host.init(activity, true);
            ShadowLooper.idleMainLooper();
            host.login(activity);
            ShadowLooper.idleMainLooper();

            KKKGameChargeInfo charge = new KKKGameChargeInfo();
            charge.setAmount(600);
            charge.setRate(10);
            charge.setProductName("60钻石");
            charge.setProductId("p60");
            charge.setCallBackInfo("example");
            charge.setChannelNotifyUrl("http://127.0.0.1/notify");
            charge.setRoleId("r1");
            charge.setRoleName("hero");
            charge.setRoleLevel("10");
            charge.setServerId("7");
            charge.setServerName("s7");
            charge.setVipLevel("1");
            charge.setLastMoney("100");
            host.pay(activity, charge);
            ShadowLooper.idleMainLooper();

            KKKGameRoleData role = new KKKGameRoleData();
            role.setRoleId("r1");
            role.setRoleName("hero");
            role.setRoleLevel("10");
            role.setServerId("7");
            role.setServerName("s7");
            role.setVipLevel("1");
            role.setRoleCTime("1700000000");
            host.channel.roleLogin(activity, role);
            ShadowLooper.idleMainLooper();
            host.exit(activity);
            ShadowLooper.idleMainLooper();

            System.out.println("== " + channelClass + " (" + host.channel.getChannelName() + " "
                    + host.channel.getChannelVersion() + ")");
            for (String result : host.results()) {
                System.out.println("   " + result);
            }
        }
    }
}
