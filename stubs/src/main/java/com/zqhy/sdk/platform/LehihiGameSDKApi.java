// Stand-in for the LeHiHi (zqhy) SDK (LehihiGameSDKApi); not the real SDK. Sign-in makes a user
// from the app id it was initialised with and a count of logins; pay answers not paid unless a
// test has called setPaid(true); the exit dialog answers quit.
package com.zqhy.sdk.platform;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.GameDataReFreshCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.model.GameDataParams;
import com.zqhy.sdk.model.PayParams;

public class LehihiGameSDKApi {
    private static final LehihiGameSDKApi INSTANCE = new LehihiGameSDKApi();
    private static boolean paid;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private int appId;
    private int logins;
    private ReLoginCallBack reLoginCallBack;

    public static LehihiGameSDKApi getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity activity, int appId, String appKey, InitCallBack callBack) {
        this.appId = appId;
        if (appKey == null || appKey.isEmpty()) {
            callBack.onInitFailure("no app key");
        } else {
            callBack.onInitSuccess();
        }
    }

    public void registerReLoginCallBack(ReLoginCallBack callBack) {
        reLoginCallBack = callBack;
    }

    /** The player switches account from the float window. */
    public void switchFromFloat() {
        calls.add("switch");
        reLoginCallBack.onReLogin();
    }

    public void login(Activity activity, LoginCallBack callBack) {
        logins++;
        String uid = appId + "-" + logins;
        callBack.onLoginSuccess(uid, "lehihi" + logins, "token-" + uid);
    }

    public void pay(Activity activity, PayParams params, PayCallBack callBack) {
        calls.add("pay " + params.amount + " " + params.username + " " + params.extendsinfo);
        if (paid) {
            callBack.onPaySuccess(params.extendsinfo);
        } else {
            callBack.onPayCancel();
        }
    }

    public void reFreshGameData(Activity activity, GameDataParams params, GameDataReFreshCallBack callBack) {
        calls.add("data " + params.op + " " + params.username + " " + params.role_id + " " + params.game_level);
        callBack.reFreshOk();
    }

    public void exit(Activity activity, int orientation, ExitCallBack callBack, String tips) {
        callBack.onExit();
    }
}
