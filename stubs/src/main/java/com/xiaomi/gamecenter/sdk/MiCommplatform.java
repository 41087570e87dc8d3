// Stand-in for the Xiaomi game SDK; not the real SDK. Init ends its splash at once; sign-in makes a
// user from the app id and a count of logins; pay answers cancelled (-18004) unless a test has
// called setPaid(true); the exit dialog answers quit (10001).
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import cn.draritro.tools.encryption.Md5Utils;

public class MiCommplatform {
    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private static boolean paid;
    private static MiAppInfo appInfo;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private int logins;

    public static void Init(Application application, MiAppInfo info, OnInitProcessListener listener) {
        appInfo = info;
        listener.finishInitProcess(Collections.singletonList("mi"), 0);
        listener.onMiSplashEnd();
    }

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void onMainActivityCreate(Activity activity) {
        calls.add("create");
    }

    public void onMainActivityDestory() {
        calls.add("destroy");
    }

    public void checkBonus(Activity activity, RewardListener listener) {
        listener.onSuccess(null, null, logins > 0);
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        logins++;
        long uid = Math.abs((long) appInfo.getAppId().hashCode()) * 1000 + logins;
        listener.finishLoginProcess(0, new MiAccountInfo(uid, Md5Utils.encodeByMD5("session" + uid), "mi" + logins));
    }

    public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
        calls.add("pay " + info.getCpOrderId() + " " + info.getAmount());
        listener.finishPayProcess(paid ? 0 : -18004);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(10001);
    }

    public void submitRoleData(Activity activity, RoleData data) {
        calls.add("role " + data.roleId + " " + data.level + " " + data.serverId);
    }
}
