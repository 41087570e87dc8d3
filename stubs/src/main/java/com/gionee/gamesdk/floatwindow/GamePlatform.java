// Stand-in for the Jinli (Gionee) game SDK's platform; not the real SDK. Sign-in makes a user from
// the app key it was initialised with and a count of logins.
package com.gionee.gamesdk.floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import com.gionee.gameservice.ui.QuitGameCallback;
import com.gionee.gsp.GnEFloatingBoxPositionModel;

public class GamePlatform {
    /** What the SDK was handed, one line a call, for tests to read. */
    public static final List<String> calls = new ArrayList<String>();
    private static String appKey;
    private static int logins;

    public interface LoginListener {
        void onSuccess(AccountInfo accountInfo);

        void onError(Object error);

        void onCancel();
    }

    public static void init(Application application, String key) {
        appKey = key;
    }

    /**
     * Only records the call; no system overlay permission is requested.
     */
    public static void requestFloatWindowsPermission(Activity activity) {
        calls.add("permission");
    }

    public static void setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel position) {
        calls.add("float " + position);
    }

    public static void loginAccount(Activity activity, boolean first, LoginListener listener) {
        if (appKey == null) {
            listener.onError("not initialised");
            return;
        }
        logins++;
        AccountInfo info = new AccountInfo();
        info.mUserId = "jl" + Integer.toHexString(appKey.hashCode()) + "-" + logins;
        info.mPlayerId = "p" + logins;
        info.mToken = "token-" + info.mUserId;
        info.mNickName = "jinli" + logins;
        calls.add("login " + first);
        listener.onSuccess(info);
    }

    /**
     * Calls onQuit at once without showing the exit dialog, so onCancel is never reached in this
     * stub.
     */
    public static void quitGame(Activity activity, QuitGameCallback callback) {
        callback.onQuit();
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        calls.add("result " + requestCode + " " + resultCode);
    }
}
