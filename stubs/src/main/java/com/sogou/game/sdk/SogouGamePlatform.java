// Stand-in for the Sogou game SDK's SogouGamePlatform; not the real SDK. Sign-in makes a user from
// the game id and a count of logins; pay answers failed unless a test has called setPaid(true);
// the exit dialog reports it completed (quit).
package com.sogou.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.sogou.game.common.callback.LoginListener;
import com.sogou.game.common.callback.OnExitCallback;
import com.sogou.game.common.callback.PayCallback;
import com.sogou.game.common.callback.SwitchUserListener;
import com.sogou.game.sdk.core.FloatMenu;
import com.sogou.game.user.UserInfo;

public class SogouGamePlatform {
    private static final SogouGamePlatform INSTANCE = new SogouGamePlatform();
    private static boolean paid;
    /** The last pay request, "productName amount appData", and the float menu made. */
    public String lastPay;
    public FloatMenu floatMenu;
    private Builder config;
    private int logins;

    public static SogouGamePlatform getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Builder config) {
        this.config = config;
    }

    private UserInfo nextUser() {
        logins++;
        long userId = config.gid * 1000L + logins;
        return new UserInfo(userId, "session-" + config.appKey.length() + "-" + userId);
    }

    /**
     * Answers before returning, with no sign-in screen shown; the real SDK reports only after the
     * player has signed in through its own screens.
     */
    public void login(Activity activity, LoginListener listener) {
        listener.loginSuccess(0, nextUser());
    }

    public void switchUser(Activity activity, SwitchUserListener listener) {
        listener.switchSuccess(0, nextUser());
    }

    public FloatMenu createFloatMenu(Activity activity, SwitchUserListener listener, boolean show) {
        floatMenu = new FloatMenu();
        return floatMenu;
    }

    /**
     * Reports before returning and shows no payment page, and rechargeMore is ignored; the real
     * SDK reports only after the player has gone through its payment screens.
     */
    public void pay(Activity activity, String productName, int amount, String appData, boolean rechargeMore,
                    PayCallback callback) {
        lastPay = productName + " " + amount + " " + appData;
        if (paid) {
            callback.paySuccess("T" + appData, appData);
        } else {
            callback.payFail(1, null, "not paid");
        }
    }

    public void exit(Activity activity, OnExitCallback callback) {
        callback.onCompleted();
    }

    public static class Builder {
        Context context;
        String appKey;
        String appName;
        int gid;
        boolean developMode;
        int sdkOrientation;
        boolean showLog;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder gid(int gid) {
            this.gid = gid;
            return this;
        }

        public Builder developMode(boolean developMode) {
            this.developMode = developMode;
            return this;
        }

        public Builder sdkOrientation(int sdkOrientation) {
            this.sdkOrientation = sdkOrientation;
            return this;
        }

        public Builder showLog(boolean showLog) {
            this.showLog = showLog;
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
