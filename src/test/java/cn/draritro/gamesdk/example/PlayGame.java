/*
 * For each channel class named in the "channel" system property, defaulting to StubChannel, plays
 * one session through a fresh FuseCore host: welcome, init, login, a role login, a charge and an
 * exit. After each step it idles the Robolectric main looper so the callbacks that step posted run
 * before the next step starts. SplusPages.answer gets the host after login and after pay, and a
 * dialog the channel shows at login is answered by clicking its first visible button. Once the
 * session ends, it prints the channel's name and version, then everything the host collected in
 * results().
 */
package cn.draritro.gamesdk.example;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.channel.impl.ChannelTestBase;
import cn.draritro.gamesdk.channel.impl.SplusPages;
import cn.draritro.gamesdk.fuse.FuseCore;

/**
 * The example: plays a game on the channels named by -Dchannel (class names, comma separated)
 * through the fuse-core stand-in, and prints every result the host gets. See the README.
 */
public class PlayGame extends ChannelTestBase {

    @Test
    public void play() throws Exception {
        for (String name : System.getProperty("channel", "cn.draritro.gamesdk.channel.impl.StubChannel").split(",")) {
            // startGame() runs again for every channel, so each channel's session begins from the
            // base class's start rather than the previous channel's state.
            startGame();
            // A name without a dot is taken as a simple name in the channel impl package: "
            // StubChannel" becomes "cn.draritro.gamesdk.channel.impl.StubChannel", while a dotted
            // name is only trimmed.
            String channelClass = name.contains(".") ? name.trim() : "cn.draritro.gamesdk.channel.impl." + name.trim();
            FuseCore host = new FuseCore(channelClass, RuntimeEnvironment.getApplication());
            host.welcome(activity);
            host.init(activity, true);
            // Without this idle, init's posted callbacks would still be queued when login starts.
            ShadowLooper.idleMainLooper();
            host.login(activity);
            ShadowLooper.idleMainLooper();
            SplusPages.answer(host, activity);
            // A login dialog of the channel's own (YSDK's QQ/WeChat choice): the player takes the first choice.
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Dialogs with no visible button anywhere in their view tree are left as they are.
            if (dialog != null && dialog.isShowing() && firstButton(dialog.getWindow().getDecorView()) != null) {
                firstButton(dialog.getWindow().getDecorView()).performClick();
                ShadowLooper.idleMainLooper();
            }

            KKKGameRoleData role = role();
            role.setRoleId("1001");
            // The role login goes straight to host.channel, not through a host method, with role
            // id "1001".
            host.channel.roleLogin(activity, role);
            ShadowLooper.idleMainLooper();

            KKKGameChargeInfo charge = charge();
            charge.setCallBackInfo("example");
            // Some stores (Coolpad, Lenovo, Lehihi) take numeric product and role ids only.
            charge.setProductId("60");
            host.pay(activity, charge);
            ShadowLooper.idleMainLooper();
            SplusPages.answer(host, activity);
            // A non-null value means the channel asked for the process to end, which is printed
            // after the results.
            String exit = exitWithoutEndingProcess(host);
            ShadowLooper.idleMainLooper();

            System.out.println("== " + channelClass + " (" + host.channel.getChannelName() + " "
                    + host.channel.getChannelVersion() + ")");
            for (String result : host.results()) {
                System.out.println("   " + result);
            }
            if (exit != null) {
                System.out.println("   the channel asked to end the process: " + exit);
            }
        }
    }

    /**
     * Depth-first, pre-order search for the first Button whose own visibility is VISIBLE; a
     * parent's visibility is not checked. The loop condition re-tests instanceof, so a view that
     * is not a ViewGroup gives zero iterations and null.
     */
    private static Button firstButton(View view) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button button = firstButton(((ViewGroup) view).getChildAt(i));
            if (button != null) {
                return button;
            }
        }
        return null;
    }
}
