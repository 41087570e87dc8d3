// Stand-in for the fuse core, the plug-in host that loads one channel and talks to the fuse server; not the real module.
package cn.draritro.gamesdk.fuse;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.IApplication;
import cn.draritro.gamesdk.base.inter.ICallback;
import cn.draritro.gamesdk.base.inter.IOrder;
import cn.draritro.gamesdk.base.inter.IRequestCallback;
import cn.draritro.gamesdk.base.inter.IWXApi;
import cn.draritro.gamesdk.base.inter.IWelcome;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.PhoneInfoUtil;
import cn.draritro.gamesdk.channel.util.WXApiHolder;
import cn.draritro.tools.encryption.Md5Utils;

/**
 * Plays the host for one channel: creates it by class name, makes the host's calls in the host's
 * order and records every result the channel reports, as "kind code text" lines. The server's
 * answers (login check, orders, signs, server ids) are computed here from their input; there is
 * no server.
 */
public class FuseCore implements ImplCallback {
    public final CommonInterface channel;
    /** While true the server refuses every login (the channel's handler gets message 119). */
    public boolean refuseLogins;
    private final List<String> results = new ArrayList<String>();
    private int orders;

    /**
     * Creates the channel and, for an IApplication, makes the Application's two calls.
     */
    public FuseCore(String channelClass, Application application) throws ReflectiveOperationException {
        channel = (CommonInterface) Class.forName(channelClass).getDeclaredConstructor().newInstance();
        WXApiHolder.wxApi = new IWXApi() {
            @Override
            public void onWxResp(int type, String codeOrErr, Object extra) {
                record("wx", type, codeOrErr);
            }
        };
        if (channel instanceof IApplication) {
            ((IApplication) channel).attachBaseContext(application, application.getBaseContext());
            ((IApplication) channel).initGamesApi(application);
        }
    }

    public synchronized List<String> results() {
        return new ArrayList<String>(results);
    }

    /**
     * The last result of this kind ("init", "login", ...), or null.
     */
    public synchronized String last(String kind) {
        for (int i = results.size() - 1; i >= 0; i--) {
            if (results.get(i).startsWith(kind + " ")) {
                return results.get(i);
            }
        }
        return null;
    }

    private synchronized void record(String kind, Object... parts) {
        StringBuilder line = new StringBuilder(kind);
        for (Object part : parts) {
            line.append(' ').append(part);
        }
        results.add(line.toString());
    }

    public void welcome(Activity splash) {
        if (channel instanceof IWelcome) {
            ((IWelcome) channel).initWelcomeActivity(splash, new ICallback() {
                @Override
                public void onSuccess(Object result) {
                    record("welcome", 0, result);
                }

                @Override
                public void onFailure(String msg, int code) {
                    record("welcome", code, msg);
                }

                @Override
                public void onLoadImage(Bitmap bitmap) {
                    record("welcome", 0, bitmap == null ? "no image" : bitmap.getWidth() + "x" + bitmap.getHeight());
                }
            });
        }
    }

    public void init(Activity activity, boolean landScape) {
        KKKGameInitInfo initInfo = new KKKGameInitInfo();
        initInfo.setLandScape(landScape);
        initInfo.setDebug(true);
        initInfo.getConfig().getConstants().huawei_company_name = PhoneInfoUtil.getAppName(activity);
        channel.setDebug(true);
        channel.init(activity, initInfo, this);
    }

    public void login(Activity activity) {
        channel.login(activity, new SdkLoginInfo());
    }

    public void reLogin(Activity activity) {
        channel.reLogin(activity, new SdkLoginInfo());
    }

    /**
     * A game pay request: through the channel's own order step where it has one, then charge
     * when the order came back usable.
     */
    public void pay(final Activity activity, final KKKGameChargeInfo chargeInfo) {
        if (channel instanceof IOrder) {
            ((IOrder) channel).getOrderId(activity, chargeInfo, new IRequestCallback() {
                @Override
                public void onResponse(ResultInfo result) {
                    record("order", result.code, chargeInfo.getOrderId());
                    if (result.code == 0 && chargeInfo.isState()) {
                        channel.charge(activity, chargeInfo);
                    }
                }
            });
        } else {
            chargeInfo.setOrderId(newOrderId(chargeInfo));
            channel.charge(activity, chargeInfo);
        }
    }

    /**
     * The back key: the channel's exit dialog when it has one, else the game's own (recorded).
     */
    public void exit(Activity activity) {
        if (!channel.hasExitView() || !channel.showExitView(activity)) {
            record("exit", "game", "游戏自己的退出框");
        }
    }

    private synchronized String newOrderId(KKKGameChargeInfo chargeInfo) {
        return "KKK" + chargeInfo.getServerId() + "-" + chargeInfo.getRoleId() + "-" + (++orders);
    }

    private static String sign(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return Md5Utils.encodeByMD5(text.toString());
    }

    private static ResultInfo result(int code, JSONObject data) {
        ResultInfo result = new ResultInfo();
        result.code = code;
        result.data = data == null ? "" : data.toString();
        result.msg = code == 0 ? "ok" : "fail";
        return result;
    }

    @Override
    public void initOnFinish(int code, String msg) {
        record("init", code, msg);
    }

    /**
     * The server's login check: it accepts the login, writes the signed-in user and tells the
     * channel's handler (message 200 with the login answer); while refuseLogins is set it tells the
     * handler of the refusal (message 119) instead.
     */
    @Override
    public void onLoginSuccess(String uid, String userName, JSONObject ext, String switchFlag, Handler loginHandler) {
        if (refuseLogins) {
            record("login", -1, "refused", uid);
            if (loginHandler != null) {
                JSONObject refusal = new JSONObject();
                try {
                    refusal.put("previousUserId", CommonBackLoginInfo.getInstance().userId);
                    refusal.put("actionChannelLoginUserInfo", ext == null ? 0 : ext.optInt("actionChannelLoginUserInfo"));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                loginHandler.obtainMessage(119, refusal.toString()).sendToTarget();
            }
            return;
        }
        String userId = TextUtils.isEmpty(uid) ? "u" + sign(ext).substring(0, 8) : uid;
        record("login", 0, userId, userName, ext, switchFlag);
        CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
        loginInfo.userId = userId;
        loginInfo.userName = userName;
        if (loginHandler != null) {
            JSONObject answer = new JSONObject();
            try {
                answer.put("user_id", userId);
                answer.put("access_token", sign("token", userId));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            Message message = loginHandler.obtainMessage(200);
            Bundle data = new Bundle();
            data.putString("data", answer.toString());
            message.setData(data);
            loginHandler.sendMessage(message);
        }
    }

    @Override
    public void onLoginFail(int code) {
        record("login", code);
    }

    @Override
    public void loginOnFinish(int code, String msg) {
        record("loginview", code, msg);
    }

    @Override
    public void reloginOnFinish(int code, String msg) {
        record("relogin", code, msg);
    }

    @Override
    public void logoutOnFinish(int code, String msg) {
        record("logout", code, msg);
    }

    @Override
    public void onPayFinish(int code) {
        record("pay", code);
    }

    @Override
    public void chargeOnFinish(int code, String msg) {
        record("charge", code, msg);
    }

    @Override
    public void exitViewOnFinish(int code, String msg) {
        record("exit", code, msg);
    }

    /**
     * The server's order: an order id from the charge info, the channel's sign fields computed
     * from it and the ext data, and the pay way (native pay).
     */
    @Override
    public void getOrderId(JSONObject ext, KKKGameChargeInfo chargeInfo, IRequestCallback callback) {
        String orderId = newOrderId(chargeInfo);
        chargeInfo.setOrderId(orderId);
        JSONObject data = new JSONObject();
        try {
            JSONObject channelResp = new JSONObject();
            for (String key : new String[]{"verify_sign", "game_sign", "sign", "cpSign", "token", "signature",
                    "serial", "trade_serialid"}) {
                channelResp.put(key, sign(key, orderId, ext, chargeInfo.getAmount()));
            }
            channelResp.put("sign_type", "MD5");
            channelResp.put("ext", ext == null ? "" : ext.toString());
            channelResp.put("notifyUrl", chargeInfo.getChannelNotifyUrl());
            channelResp.put("app_order_id", orderId);
            channelResp.put("pay_url", "http://127.0.0.1/pay?order_id=" + orderId);
            channelResp.put("channel_result", new JSONObject().put("out_order_no", orderId));
            data.put("order_id", orderId);
            data.put("ext_channel_resp", channelResp);
            data.put("kkk", new JSONObject().put("charge_type", 0).put("pay_channel_id", 0));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ResultInfo result = result(0, data);
        result.msg = orderId;
        callback.onResponse(result);
    }

    /**
     * The channel's server id: the game's numeric server id.
     */
    @Override
    public void getGameServerId(KKKGameRoleData roleData, IRequestCallback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("channel_server_id", Integer.parseInt(roleData.getServerId()));
        } catch (JSONException | NumberFormatException e) {
            callback.onResponse(result(-1, null));
            return;
        }
        callback.onResponse(result(0, data));
    }

    /**
     * A server api by name; the answer carries a sign of the params (and, for a version query, the
     * number of params as the version). With no callback it is an event, only recorded.
     */
    @Override
    public void callRequest(String api, JSONObject params, IRequestCallback callback) {
        record("request", api, params);
        if (callback == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            String sign = sign(api, params);
            data.put("sign", sign);
            data.put("code", 0);
            data.put("data", new JSONObject().put("token", sign).put("versionCode", params == null ? 0 : params.length()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onResponse(result(0, data));
    }

    @Override
    public void extendFunctionOnFinish(String name, Object data) {
        record("extend", name, data);
    }

    @Override
    public JSONObject getPaySign(JSONObject payData) {
        try {
            return new JSONObject(payData.toString()).put("sign", sign(payData));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void noticeOrder(String notifyUrl, JSONObject payData) {
        record("notice", notifyUrl, payData);
    }

    @Override
    public void refreshToken(JSONObject tokenJson) {
        record("token", tokenJson);
    }

    private String post(String kind, HashMap<String, String> params, String body) {
        record(kind, new java.util.TreeMap<String, String>(params));
        return body;
    }

    @Override
    public String postQuXuanSvipState(HashMap<String, String> params) {
        return post("svip", params, "{\"statu\":1}");
    }

    @Override
    public String postQuXuanWeChatState(HashMap<String, String> params) {
        return post("wechat", params, "{\"states\":\"success\",\"show_status\":1,\"msg\":\"ok\",\"gift_status\":1,\"wechat_name\":\"kkk\"}");
    }

    @Override
    public String postQuXuanQRCodeState(HashMap<String, String> params) {
        return post("qrcode", params, "success");
    }

    @Override
    public String postQuXuanInviteState(HashMap<String, String> params) {
        return post("invite", params, "{\"code\":\"1000\",\"data\":{\"invite_status\":\"1\"}}");
    }

    @Override
    public String postQuXuanInviteFunc(HashMap<String, String> params) {
        StringBuilder url = new StringBuilder("http://127.0.0.1/invite?");
        for (Map.Entry<String, String> entry : new java.util.TreeMap<String, String>(params).entrySet()) {
            url.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        return post("invitefunc", params, url.toString());
    }
}
