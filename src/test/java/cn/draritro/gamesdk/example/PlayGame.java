package cn.draritro.gamesdk.example;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.channel.impl.ChannelTestBase;
import cn.draritro.gamesdk.fuse.FuseCore;

/**
 * The example: plays a game on the channels named by -Dchannel (class names, comma separated)
 * through the fuse-core stand-in, and prints every result the host gets. See the README.
 */
public class PlayGame extends ChannelTestBase {

    @Test
    public void play() throws Exception {
        for (String name : System.getProperty("channel", "cn.draritro.gamesdk.channel.impl.StubChannel").split(",")) {
            startGame();
            String channelClass = name.contains(".") ? name.trim() : "cn.draritro.gamesdk.channel.impl." + name.trim();
            FuseCore host = new FuseCore(channelClass, RuntimeEnvironment.getApplication());
            host.welcome(activity);
            host.init(activity, true);
            ShadowLooper.idleMainLooper();
            host.login(activity);
            ShadowLooper.idleMainLooper();

            KKKGameRoleData role = role();
            host.channel.roleLogin(activity, role);
            ShadowLooper.idleMainLooper();

            KKKGameChargeInfo charge = charge();
            charge.setCallBackInfo("example");
            host.pay(activity, charge);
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
