/*
 * Turns the Kuyou SDK's single completion callback into events on the shared ImplCallback, one
 * switch branch per return code. KuyouChannel.init creates it, passing itself as owner along with
 * the same ImplCallback it stores in its own callback field. Login results therefore go through
 * owner.callback, while init, payment and logout results go through the callback field. The
 * branches also drive the SDK toolbar and read or clear the owner's reLoginPending flag, which is
 * what ties a requested re-login to the logout that follows it.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.kkwan.Ikk;
import com.kkwan.constants.ParamKeys;
import com.kkwan.constants.RetCode;
import com.kkwan.constants.ToolBarPos;
import com.kkwan.inter.IAPICallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class KuyouCallback implements IAPICallback {

    /**
     * Channel whose state this callback reads and changes: gameId, reLoginPending, the stored
     * activity and loginInfo, and its callback.
     */
    final KuyouChannel owner;
    /**
     * The ImplCallback given to KuyouChannel.init; it gets init, payment and logout-switch
     * results.
     */
    final ImplCallback callback;

    KuyouCallback(KuyouChannel owner, ImplCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void OnComplete(RetCode code, HashMap<ParamKeys, String> params) {
        // Codes with no case here fall through to default and produce no ImplCallback event.
        switch (code) {
            case INIT_SUCCESS:
                Logger.d("kuyou OnComplete INIT_SUCCESS");
                callback.initOnFinish(0, "初始化成功");
                break;

            case INIT_FAIL:
                Logger.d("kuyou OnComplete INIT_FAIL");
                callback.initOnFinish(-1, "初始化失败");
                break;

            // Login, role creation and mobile registration all report a login success, with the
            // same uid and token lookup.
            case LOGIN_SUCCESS:
            case CREATEROLE_SUCCESS:
            case MOBILE_REG_SUCCESS:
                Logger.d("kuyou OnComplete LOGIN_SUCCESS");
                String userId = params.get(ParamKeys.UID);
                String comsdkToken = params.get(ParamKeys.TOKEN);
                Logger.d("kuyou OnComplete userId= " + userId);
                JSONObject jsLoginInfo = new JSONObject();
                try {
                    jsLoginInfo.put("game_id", KuyouChannel.gameId);
                    jsLoginInfo.put("comsdk_token", comsdkToken);
                    // The extra JSON carries the game id read from the asset config in
                    // KuyouChannel.init, plus the SDK token; a JSONException skips the success
                    // report but not the toolbar and flag steps below.
                    owner.callback.onLoginSuccess(userId, "", jsLoginInfo, null, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (Ikk.getInstance().isSupportToolBar()) {
                    Ikk.getInstance().showToolBar(ToolBarPos.ToolBarMidLeft);
                }
                // Clearing the flag means a later logout not started by reLogin is reported as an
                // in-game account switch rather than starting a new login.
                owner.reLoginPending = false;
                break;

            // Failure and cancel both report -1, so the caller cannot tell them apart.
            case LOGIN_FAIL:
                owner.callback.onLoginFail(-1);
                break;
            case LOGIN_CANCEL:
                owner.callback.onLoginFail(-1);
                break;

            case PAY_SUCCESS:
                callback.chargeOnFinish(0, "支付成功");
                break;

            // Cancel is reported exactly like failure, code -1.
            case PAY_FAIL:
            case PAY_CANCEL:
                callback.chargeOnFinish(-1, "支付失败");
                break;

            case LOGOUT_SUCCESS:
                Logger.d("kuyou OnComplete LOGOUT_SUCCESS");
                if (Ikk.getInstance().isSupportToolBar()) {
                    Ikk.getInstance().hideToolBar();
                }
                // reLogin sets this flag before logging out, so here the logout continues into a
                // fresh login with the activity and login info that reLogin stored. Otherwise the
                // logout came from the SDK side and is reported to the game as an account switch
                // with code 1.
                if (owner.reLoginPending) {
                    Logger.d("游戏内切换");
                    owner.login(owner.activity, owner.loginInfo);
                } else {
                    Logger.d("游戏内切换");
                    callback.reloginOnFinish(1, "游戏内切换账号");
                }
                break;
            default:
                break;
        }
    }
}
