// Stand-in for the Nox (yeshen) SDK platform; not the real SDK. Init answers 1005; sign-in
// answers 0 with a user made from the app id and a count of logins; pay answers -1 (not paid)
// unless a test has called setPaid(true); the exit dialog answers 0 (quit).
package com.bignox.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import com.bignox.sdk.export.entity.KSAppEntity;
import com.bignox.sdk.export.entity.KSConsumeEntity;
import com.bignox.sdk.export.entity.KSUserEntity;
import com.bignox.sdk.export.entity.KSUserRoleEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnConsumeListener;
import com.bignox.sdk.export.listener.OnExitListener;
import com.bignox.sdk.export.listener.OnInitListener;
import com.bignox.sdk.export.listener.OnLoginListener;
import com.bignox.sdk.export.listener.OnLogoutListener;

public class NoxSDKPlatform {
    private static final NoxSDKPlatform INSTANCE = new NoxSDKPlatform();
    private static boolean paid;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private KSAppEntity app;
    private int logins;

    public static NoxSDKPlatform getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(KSAppEntity app, Activity activity, OnInitListener listener) {
        INSTANCE.app = app;
        listener.finish(new NoxEvent<KSAppEntity>(app.getAppId() == null ? -1 : 1005, "init", app));
    }

    public void registerLogoutListener(OnLogoutListener listener) {
        calls.add("float logout listener");
    }

    public void noxLogin(OnLoginListener listener) {
        logins++;
        KSUserEntity user = new KSUserEntity(app.getAppId() + "-" + logins,
                "at" + Integer.toHexString((app.getAppKey() + logins).hashCode()));
        listener.finish(new NoxEvent<KSUserEntity>(0, "login", user));
    }

    public void noxLogout(OnLogoutListener listener) {
        calls.add("logout");
        listener.finish(new NoxEvent<KSUserEntity>(0, "logout", null));
    }

    public void noxConsume(KSConsumeEntity consume, KSUserRoleEntity role, OnConsumeListener listener) {
        calls.add("consume " + consume + " " + role);
        listener.finish(new NoxEvent<KSConsumeEntity>(paid ? 0 : -1, paid ? "paid" : "not paid", consume));
    }

    public void noxExit(OnExitListener listener) {
        calls.add("exit");
        listener.finish(new NoxEvent<KSAppEntity>(0, "exit", app));
    }

    public void noxResume() {
        calls.add("resume");
    }

    public void noxPause() {
        calls.add("pause");
    }

    public void noxDestroy() {
        calls.add("destroy");
    }
}
