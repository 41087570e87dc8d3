// Stand-in for the OPPO game SDK; not the real SDK. Sign-in makes a token, an ssoid and a user from
// the app secret and a count of logins, and the real-name answer gives an age; pay answers failed
// unless a test has called setPaid(true); the exit dialog answers quit.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import cn.draritro.tools.encryption.Md5Utils;

public class GameCenterSDK {
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();
    private static boolean paid;
    private static String appSecret;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private int logins;

    public static void init(String secret, Context context) {
        appSecret = secret;
    }

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void doLogin(Activity activity, ApiCallback callback) {
        logins++;
        callback.onSuccess("login ok");
    }

    public void doGetTokenAndSsoid(ApiCallback callback) {
        String ssoid = appSecret + "-" + logins;
        callback.onSuccess("{\"token\":\"" + Md5Utils.encodeByMD5("token" + ssoid) + "\",\"ssoid\":\"" + ssoid + "\"}");
    }

    /**
     * The user's facts; the key "" carries the ad id that the channel reads under that name.
     */
    public void doGetUserInfo(ReqUserInfoParam param, ApiCallback callback) {
        try {
            callback.onSuccess(new JSONObject().put("userName", "oppo" + logins).put("channel", logins)
                    .put("", "ad" + param.ssoid).toString());
        } catch (JSONException e) {
            callback.onFailure(e.getMessage(), 1);
        }
    }

    public void doGetVerifiedInfo(ApiCallback callback) {
        callback.onSuccess(String.valueOf(17 + logins));
    }

    public void doPay(Activity activity, PayInfo info, ApiCallback callback) {
        calls.add("pay " + info.orderId + " " + info.amount + " " + info.productDesc);
        if (paid) {
            callback.onSuccess("paid");
        } else {
            callback.onFailure("not paid", 1004);
        }
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }

    public void doReportUserGameInfoData(ReportUserGameInfoParam param, ApiCallback callback) {
        calls.add("role " + param.roleId + " " + param.roleLevel);
        callback.onSuccess("ok");
    }

    public void doGetVIPGrade(ApiCallback callback) {
        callback.onSuccess(String.valueOf(logins));
    }

    public void doGetForumUrl(ApiCallback callback) {
        calls.add("forum");
        callback.onSuccess("forum");
    }
}
