// Stand-in for the 3k account and pay SDK's facade; not the real SDK. Sign-in makes a user from the
// game id and a count of logins; pay answers not paid unless a test has called setPaid(true); the
// exit dialog answers quit. Pay results and account switches also go out as the SDK's broadcasts.
package cn.draritro.gamesdk.channel.impl.k3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import cn.draritro.gamesdk.base.inter.IWXApi;
import cn.draritro.gamesdk.base.inter.K3Callback;
import cn.draritro.tools.encryption.Md5Utils;

public class ThreeKSdkHelper {
    private static final ThreeKSdkHelper INSTANCE = new ThreeKSdkHelper();
    private static boolean paid;

    public String wxAppId = "wx3k";
    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private K3Callback callback;
    private JSONObject initInfo;
    private int logins;
    private int realNameStatus;
    private final IWXApi wxRespListener = new IWXApi() {
        @Override
        public void onWxResp(int type, String codeOrErr, Object extra) {
            calls.add("wx " + type + " " + codeOrErr);
        }
    };

    protected ThreeKSdkHelper() {
    }

    public static ThreeKSdkHelper getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public IWXApi getWxRespListener() {
        return wxRespListener;
    }

    public void setInitInfo(JSONObject info) {
        initInfo = info;
    }

    public void setDebug(boolean debug) {
    }

    public void init(Activity activity, K3Callback k3Callback, String json) {
        callback = k3Callback;
        calls.add("init " + json + " " + initInfo);
        callback.onInit(0, "初始化成功");
    }

    public void login(Activity activity) {
        signIn(activity, false);
    }

    /**
     * Signs the next user in; the real-name check follows, with an age computed from the user.
     */
    private void signIn(Activity activity, boolean switchAccount) {
        logins++;
        String userId = "3k" + Math.abs(activity.getPackageName().hashCode() % 1000) + "-" + logins;
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", userId);
            json.put("time", time);
            json.put("sign", Md5Utils.encodeByMD5(userId + time));
            json.put("reg_type", 1);
            json.put("phone", "");
            json.put("is_switch_account_login", switchAccount);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        realNameStatus = 1;
        callback.onLogin(0, json.toString());
        callback.onRealName(0, realNameMessage(getUserAge()));
    }

    /**
     * The real-name answer's text: the user's facts as JSON.
     */
    protected String realNameMessage(int age) {
        return "{\"age\":" + age + "}";
    }

    public void reLogin(Activity activity) {
        activity.sendBroadcast(new Intent("cn.draritro.change.user"));
        signIn(activity, true);
    }

    public void loginWithOptions(Activity activity, Map<String, String> options) {
        calls.add("login options " + options);
        signIn(activity, true);
    }

    public void onChannelLoginFail(String previousUserId, int actionChannelLoginUserInfo) {
        calls.add("login failed " + previousUserId + " " + actionChannelLoginUserInfo);
    }

    public void setOrderInfo(JSONObject order) {
        calls.add("order " + order);
    }

    public void pay(Activity activity, Bundle bundle) {
        calls.add("pay " + bundle.getString("out_order_id") + " " + bundle.getString("uid") + " " + bundle.getString("fee"));
        activity.sendBroadcast(new Intent("cn.draritro.sdk.pay.action").putExtra("result", paid ? 0 : -1));
        callback.onPayFinish(paid ? 0 : -2, paid ? "支付成功" : "支付取消");
    }

    public void showExitView(Activity activity) {
        callback.onExit(0, "exit");
    }

    public void showPersonView(Activity activity) {
        calls.add("person");
    }

    public void controlFlow(Activity activity, boolean show) {
        calls.add("float " + show);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy(Activity activity) {
        calls.add("destroy");
    }

    public String getVersion() {
        return "3.0.0";
    }

    public int getUserAge() {
        return 17 + logins;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }
}
