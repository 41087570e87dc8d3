// Stand-in for the YinHu (songshu) SDK's user plug-in; not the real SDK. Sign-in makes a user from
// the package name the SDK was initialised with and a count of logins; the exit dialog answers quit.
package com.songshu.sdk.plugin;

import java.util.ArrayList;
import java.util.List;

import com.songshu.sdk.UserExtraData;
import com.songshu.sdk.YHSDK;
import com.songshu.sdk.verify.UToken;

public class YinHuUser {
    private static final YinHuUser INSTANCE = new YinHuUser();

    /** The role reports handed to the SDK, for tests to read. */
    public final List<UserExtraData> reports = new ArrayList<UserExtraData>();
    private int logins;

    public static YinHuUser getInstance() {
        return INSTANCE;
    }

    public void login() {
        logins++;
        YHSDK sdk = YHSDK.getInstance();
        // The user is answered at once, with no sign-in screen; the real SDK reports only after
        // the player has signed in through its own screens.
        int userId = Math.abs(sdk.getAppId().hashCode() % 100000) * 1000 + logins;
        sdk.getListener().onResult(4, "login ok");
        sdk.getListener().onAuthResult(new UToken(userId, "ss" + logins, "token" + userId));
    }

    public void switchLogin() {
        YHSDK.getInstance().getListener().onSwitchAccount();
    }

    public void exit() {
        YHSDK.getInstance().getListener().onSureQuitResult();
    }

    public void submitExtraData(UserExtraData data) {
        reports.add(data);
    }
}
