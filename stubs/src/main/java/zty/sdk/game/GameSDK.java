// Stand-in for the Muzhi (zty) game SDK; not the real SDK. Init and every sign-in answer through
// the listener given to initSDK (init with a null payload); a user is made from the game's package
// and a count of logins. Pay records whether it was paid (only after a test's setPaid(true));
// the exit dialog answers quit.
package zty.sdk.game;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import zty.sdk.listener.ChangeUsnListener;
import zty.sdk.listener.ExitListener;
import zty.sdk.listener.ExitQuitListener;
import zty.sdk.listener.GameSDKLoginListener;

public class GameSDK {
    private static final GameSDK INSTANCE = new GameSDK();
    private static boolean paid;
    private static GameSDKLoginListener listener;
    private static String appId;
    private static int logins;

    /** What the SDK was handed, one line a call, for tests to read. */
    public static final List<String> calls = new ArrayList<String>();

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static GameSDK getInstance(Activity activity) {
        return INSTANCE;
    }

    public static void initSDK(Activity activity, GameSDKLoginListener loginListener, boolean landscape) {
        listener = loginListener;
        appId = activity.getPackageName();
        listener.onLoginSucess(appId, null, 0, null);
    }

    public static void Login() {
        logins++;
        listener.onLoginSucess(appId, appId + "-" + logins, 10000 + logins,
                "{\"sign\":\"" + Integer.toHexString((appId + logins).hashCode()) + "\"}");
    }

    /** Signs the user out; a new sign-in follows with ChangeLogin. */
    public static void ChangeUsn(Activity activity, ChangeUsnListener usnListener, boolean showLogin) {
        calls.add("changeUsn");
        usnListener.changeUsnSucc(true);
    }

    public static void ChangeLogin(Activity activity) {
        Login();
    }

    public static void startPay(Activity activity, String serverId, String roleId, int roleLevel, String serverName,
                                String roleName, String orderId, int amount, int rate, String productName,
                                Object extra) {
        calls.add("pay " + amount + " " + orderId + " " + productName + (paid ? " paid" : " not paid"));
    }

    public static void afdfOut(Activity activity, ExitListener exitListener, ExitQuitListener quitListener,
                               Object extra) {
        calls.add("exit");
        exitListener.onExit(null);
    }

    public static void afdf2Self(String serverId, String serverName, String roleName, int roleLevel) {
        calls.add("role " + serverId + " " + roleName + " " + roleLevel);
    }

    public static void showFloat(Activity activity) {
        calls.add("float");
    }

    public static void onResume() {
        calls.add("resume");
    }

    public static void onPause() {
        calls.add("pause");
    }
}
