// Stand-in for the QuickSDK's User (sign-in, role upload); not the real SDK. Sign-in makes a user
// from the product code and a count of logins.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {
    private static final User INSTANCE = new User();
    /** The last role uploaded and whether it was a new role. */
    public GameRoleInfo lastRole;
    public boolean lastRoleCreated;
    private int logins;

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        logins++;
        String uid = Sdk.getInstance().appCode + "-" + logins;
        QuickSDK.getInstance().loginNotifier.onSuccess(new UserInfo(uid, "quick" + logins, "token-" + uid));
    }

    public void logout(Activity activity) {
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        lastRole = roleInfo;
        lastRoleCreated = isCreate;
    }
}
