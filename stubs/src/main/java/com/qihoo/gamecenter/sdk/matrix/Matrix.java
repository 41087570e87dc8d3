// Stand-in for the 360 game SDK; not the real SDK. It answers by the intent's function_code: sign-in
// (257, and 258 for a switch) makes a token from the package name and a count of logins; pay (1025)
// answers error_code -1 unless a test has called setPaid(true); the exit page (2050) answers quit
// (which 2); the anti-addiction query (2052) answers an adult.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import cn.draritro.tools.encryption.Md5Utils;

public class Matrix {
    private static boolean paid;
    private static int logins;
    /** What the SDK was handed, one line a call, for tests to read. */
    public static final List<String> calls = new ArrayList<String>();

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void initInApplication(Application application) {
        calls.add("application");
    }

    public static void setActivity(Activity activity, CPCallBackMgr.MatrixCallBack callBack, boolean debug) {
        callBack.execute(activity, 0x82B, "");
    }

    public static void execute(Activity activity, Intent intent, IDispatcherCallback callback) {
        invokeActivity(activity, intent, callback);
    }

    public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
        int functionCode = intent.getIntExtra("function_code", 0);
        calls.add(functionCode + " " + intent.getExtras());
        switch (functionCode) {
            case 257:
            case 258:
                logins++;
                String token = Md5Utils.encodeByMD5(context.getPackageName() + logins);
                callback.onFinished("{\"errno\":0,\"data\":{\"access_token\":\"" + token + "\"}}");
                break;
            case 1025:
                callback.onFinished("{\"error_code\":" + (paid ? 0 : -1) + "}");
                break;
            case 2050:
                callback.onFinished("{\"which\":2}");
                break;
            case 2052:
                callback.onFinished("{\"error_code\":0,\"content\":{\"ret\":[{\"status\":2}]}}");
                break;
            default:
                callback.onFinished("");
                break;
        }
    }

    public static void statEventInfo(Context context, HashMap<String, Object> info) {
        synchronized (calls) {
            calls.add("stat " + info.get("type") + " " + info.get("roleid"));
        }
    }

    public static void onStart(Activity activity) { calls.add("start"); }
    public static void onRestart(Activity activity) { calls.add("restart"); }
    public static void onResume(Activity activity) { calls.add("resume"); }
    public static void onPause(Activity activity) { calls.add("pause"); }
    public static void onStop(Activity activity) { calls.add("stop"); }
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { }
    public static void onNewIntent(Activity activity, Intent intent) { }
    public static void destroy(Context context) { calls.add("destroy"); }
}
