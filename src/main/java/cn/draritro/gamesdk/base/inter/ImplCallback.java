/*
 * Gathers everything a channel adapter sends back to the host: result notices for each step (init,
 * login, pay, exit) and requests that the host carries out for the channel (orders, signing,
 * server calls). The notice methods return nothing and only report. Of the request methods, some
 * answer through an IRequestCallback, while getPaySign and the postQuXuan family answer by return
 * value. Implementations must allow for calls on any thread.
 */
package cn.draritro.gamesdk.base.inter;

import android.os.Handler;

import java.util.HashMap;

import org.json.JSONObject;

import cn.draritro.gamesdk.base.entity.KKKGameChargeInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

/**
 * The host's side of a channel: channels report results and ask for server work through it. Code 0
 * is success everywhere. Channels call it from any thread.
 */
public interface ImplCallback {
    void initOnFinish(int code, String msg);

    /**
     * A channel sign-in to verify on the host's server. switchFlag "1" marks an account switch;
     * a non-null loginHandler gets message 200 (verified) or 119 (refused) afterwards.
     */
    void onLoginSuccess(String uid, String userName, JSONObject ext, String switchFlag, Handler loginHandler);

    /**
     * Carries only a code, while loginOnFinish also carries a message; a channel may call either
     * one, depending on which its flow needs.
     */
    void onLoginFail(int code);

    void loginOnFinish(int code, String msg);

    void reloginOnFinish(int code, String msg);

    void logoutOnFinish(int code, String msg);

    void onPayFinish(int code);

    void chargeOnFinish(int code, String msg);

    void exitViewOnFinish(int code, String msg);

    /**
     * Creates the order on the host's server with the channel's ext data and answers callback.
     */
    void getOrderId(JSONObject ext, KKKGameChargeInfo chargeInfo, IRequestCallback callback);

    void getGameServerId(KKKGameRoleData roleData, IRequestCallback callback);

    /**
     * Calls the host server's api by name; params and callback may be null for a plain event.
     */
    void callRequest(String api, JSONObject params, IRequestCallback callback);

    void extendFunctionOnFinish(String name, Object data);

    /**
     * Answers by return value rather than through a callback, so the caller gets the signed JSON
     * on its own thread.
     */
    JSONObject getPaySign(JSONObject payData);

    void noticeOrder(String notifyUrl, JSONObject payData);

    void refreshToken(JSONObject tokenJson);

    /**
     * The postQuXuan methods take flat string parameters and return plain text rather than a
     * ResultInfo, so the caller parses the answer itself.
     */
    String postQuXuanSvipState(HashMap<String, String> params);

    String postQuXuanWeChatState(HashMap<String, String> params);

    String postQuXuanQRCodeState(HashMap<String, String> params);

    String postQuXuanInviteState(HashMap<String, String> params);

    String postQuXuanInviteFunc(HashMap<String, String> params);
}
